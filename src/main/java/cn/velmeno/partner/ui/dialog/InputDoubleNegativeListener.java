/*
 * Negative click in the two-button input dialog: empty input shows a toast and skips the callback;
 * otherwise the negative callback gets code 2 and the typed text.
 */
package cn.velmeno.partner.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import cn.velmeno.partner.ui.ToastUtil;

class InputDoubleNegativeListener implements OnClickListener {
	final InputBuilder builder;

	InputDoubleNegativeListener(InputBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		String value = builder.inputField.getText().toString();
		// Whitespace-only input counts as non-empty here and is passed on.
		if (TextUtils.isEmpty(value)) {
			ToastUtil.showToast(builder.context, "请输入其他车型");
		} else {
			builder.negativeListener.onClick(builder.dialog,
					2, value);
		}
	}
}
