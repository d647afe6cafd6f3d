/*
 * Click handler that finishes the OfferedActivity it was built with, which closes that screen when
 * the back button is tapped.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;

class OfferedCloseListener implements View.OnClickListener {
	final OfferedActivity activity;

	OfferedCloseListener(OfferedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
