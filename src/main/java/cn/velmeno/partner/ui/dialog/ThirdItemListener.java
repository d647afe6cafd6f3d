/*
 * Handles the right button of the three-button arrangement: passes the dialog, index 3 and no data
 * to the third callback.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;

class ThirdItemListener implements android.view.View.OnClickListener {
	
	final DialogBuilder builder;

	ThirdItemListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		builder.thirdCallback.onClick(this.builder.dialog, 3, null);
	}
}
