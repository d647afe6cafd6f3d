/*
 * Sends a click on AlertBuilder's single button to its positive callback with code 1, reading the
 * callback at click time.
 */
package cn.velmeno.partner.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 单按钮点击事件
 *
 */
class SingleButtonPositiveListener implements OnClickListener{
	final AlertBuilder builder;

	SingleButtonPositiveListener(AlertBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(builder.dialog,
				1);
	}
}
