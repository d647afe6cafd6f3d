/*
 * Handles the right button of a two-button DialogBuilder dialog: sends the typed text to the
 * second callback with index 2, or shows a prompt when the field is empty.
 */
package cn.velmeno.partner.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

class CustomInputListener implements android.view.View.OnClickListener {
	
	final DialogBuilder builder;

	CustomInputListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		String mIndexNumberEt = builder.inputView.getText().toString();
		// Only zero-length text is refused; spaces alone pass through.
		if(TextUtils.isEmpty(mIndexNumberEt)) {
			ToastUtil.show(builder.context, "请输入其他车型");
			return ;
		}
		builder.secondCallback.onClick(this.builder.dialog, 2, mIndexNumberEt);
	}
}
