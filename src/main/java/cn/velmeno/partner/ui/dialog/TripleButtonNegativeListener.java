/*
 * Used in AlertBuilder's two-button layout: sends a click on the view showing the negative text to
 * the negative callback with code 2.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class TripleButtonNegativeListener implements OnClickListener {
	final AlertBuilder builder;

	TripleButtonNegativeListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(builder.dialog,
				2);
	}
}
