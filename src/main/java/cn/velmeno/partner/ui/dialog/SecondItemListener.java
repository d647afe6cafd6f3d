/*
 * Handles the middle button of the three-button arrangement: passes the dialog, index 2 and no
 * data to the second callback.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;

class SecondItemListener implements android.view.View.OnClickListener {
	
	final DialogBuilder builder;

	SecondItemListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		builder.secondCallback.onClick(this.builder.dialog, 2, null);
	}
}
