/*
 * Used in AlertBuilder's two-button layout: sends the positive click to the positive callback with
 * code 1.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class TripleButtonPositiveListener implements OnClickListener {
	final AlertBuilder builder;

	TripleButtonPositiveListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1);
	}
}
