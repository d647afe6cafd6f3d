/*
 * Sends a positive click in AlertBuilder's three-button layout to the positive callback with code
 * 1.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class ThreeButtonPositiveListener implements OnClickListener {
	final AlertBuilder builder;

	ThreeButtonPositiveListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1);
	}
}
