/*
 * Positive click in the two-button input dialog: calls the positive callback with code 1 and null
 * data, not the typed text.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class InputDoublePositiveListener implements OnClickListener {
	final InputBuilder builder;

	InputDoublePositiveListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1, null);
	}
}
