/*
 * Shows the loading view and then calls the activity's requestMyInformation when its control is
 * clicked.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyInformationClickListener implements View.OnClickListener {
	final MyInformationActivity activity;
	MyInformationClickListener(MyInformationActivity activity) {
		this.activity = activity;
	}


	
	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.requestMyInformation();
	}
	
}
