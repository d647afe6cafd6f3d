/*
 * Handles taps on the loading layout while it is clickable after an error. It shows loading and
 * calls requestOrderDetail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;

class OfferedReloadListener implements View.OnClickListener {
	final OfferedActivity activity;

	OfferedReloadListener(OfferedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.requestOrderDetail();
	}
}
