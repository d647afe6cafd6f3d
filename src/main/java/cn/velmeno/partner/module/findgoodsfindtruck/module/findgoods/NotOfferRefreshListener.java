/*
 * Retry handler that puts the loading layout back into its loading state and asks NotOfferActivity
 * to fetch the order detail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;

class NotOfferRefreshListener implements View.OnClickListener {
	final NotOfferActivity activity;

	NotOfferRefreshListener(NotOfferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.loadOrderDetail();
	}
}
