/*
 * Handles the left button of the two-button arrangement: passes the dialog, index 1 and no data to
 * the first callback.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;

class TitleClickListener implements android.view.View.OnClickListener {
	
	final DialogBuilder builder;

	TitleClickListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		builder.firstCallback.onClick(this.builder.dialog, 1, null);
	}
}
