/*
 * Recomputes the submit button each time the password field changes, checking the same three
 * fields as the code and phone watchers in a different order, with the same outcome.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码输入框变化
 */
/*package*/class PasswordInputWatcher implements TextWatcher {

	final RetrievePasswordActivity activity;

	PasswordInputWatcher(RetrievePasswordActivity activity) {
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
		// 密码检验
		if (activity.passwordEditText.getText().toString().length() >= 6) {
			// 手机号码检验
			if (activity.phoneEditText.getText().toString().length() == 11) {
				// 验证码检验
				if (activity.verifyCodeEditText.getText().toString().length() == 6) {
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
