/*
 * Retry button handler that puts the loading layout back into its loading state and asks
 * OfferedActivity to request the order detail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;

class OfferedRefreshListener implements View.OnClickListener {
	final OfferedActivity activity;

	OfferedRefreshListener(OfferedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.requestOrderDetail();
	}
}
