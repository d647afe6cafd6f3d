/*
 * Click handler that finishes the NotOfferActivity it was built with, which closes that screen
 * whenever the bound view is tapped.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;

class NotOfferCloseListener implements View.OnClickListener {
	final NotOfferActivity activity;

	NotOfferCloseListener(NotOfferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
