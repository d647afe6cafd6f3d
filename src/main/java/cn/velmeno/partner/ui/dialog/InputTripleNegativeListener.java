/*
 * Negative click in the three-button input dialog: calls the negative callback with code 2 and
 * null data.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class InputTripleNegativeListener implements OnClickListener {
	final InputBuilder builder;

	InputTripleNegativeListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(builder.dialog,
				2, null);
	}
}
