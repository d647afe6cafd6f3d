/*
 * Sends a negative click in AlertBuilder's three-button layout to the negative callback with
 * button code 2.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class ThreeButtonNegativeListener implements OnClickListener {
	final AlertBuilder builder;

	ThreeButtonNegativeListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(builder.dialog,
				2);
	}
}
