/*
 * Positive click in the three-button input dialog: calls the positive callback with code 1 and
 * null data.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class InputTriplePositiveListener implements OnClickListener {
	final InputBuilder builder;

	InputTriplePositiveListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1, null);
	}
}
