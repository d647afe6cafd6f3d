/*
 * Click on the single input-dialog button: calls the positive callback with code 1 and null data.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class InputSingleListener implements OnClickListener {
	final InputBuilder builder;

	InputSingleListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1, null);
	}
}
