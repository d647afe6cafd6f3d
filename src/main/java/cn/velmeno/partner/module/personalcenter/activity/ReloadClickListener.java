/*
 * Retry click: switches the loading layout to its loading state before sending the information
 * request again.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/*package*/class ReloadClickListener implements View.OnClickListener {

	final MyInformationActivity activity;

	ReloadClickListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.requestMyInformation();
	}
}
