/*
 * Neutral click in the three-button input dialog: calls the neutral callback with code 3 and null
 * data.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class InputTripleNeutralListener implements OnClickListener {
	final InputBuilder builder;

	InputTripleNeutralListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.neutralListener.onClick(builder.dialog,
				3, null);
	}
}
