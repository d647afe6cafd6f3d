/*
 * Sends a neutral click in AlertBuilder's three-button layout to the neutral callback with code 3.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class ThreeButtonNeutralListener implements OnClickListener {
	final AlertBuilder builder;

	ThreeButtonNeutralListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.neutralListener.onClick(builder.dialog,
				3);
	}
}
