/*
 * Recomputes whether the submit button is enabled each time the code field changes, using the same
 * checks as the password and phone watchers so the result covers all three fields.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 验证码输入框变化
 */
/*package*/class CodeInputWatcher implements TextWatcher {

	final RetrievePasswordActivity activity;

	CodeInputWatcher(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 验证码检验
		if (activity.verifyCodeEditText.getText().toString().length() == 6) {
			// 手机号码检验
			if (activity.phoneEditText.getText().toString().length() == 11) {
				// 密码检验
				if (activity.passwordEditText.getText().toString().length() >= 6) {
					activity.submitButton.setEnabled(true);
				} else {
					activity.submitButton.setEnabled(false);
				}
			} else {
				activity.submitButton.setEnabled(false);
			}
		} else {
			activity.submitButton.setEnabled(false);
		}
	}
}
