/*
 * Reacts to changes in the phone field by updating both the send-code and submit buttons.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/*package*/class PhoneInputWatcher implements TextWatcher {

	final RetrievePasswordActivity activity;

	PhoneInputWatcher(RetrievePasswordActivity activity) {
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
		// 手机号码检验
		if (activity.phoneEditText.getText().toString().length() == 11) {
			// 可以获取验证码
			if (activity.initialized) {
				activity.sendCodeButton.setEnabled(true);
			}
			// 验证码检验
			if (activity.verifyCodeEditText.getText().toString().length() == 6) {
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
			// Any other length, such as a 10-digit entry, disables both buttons.
			activity.sendCodeButton.setEnabled(false);
			activity.submitButton.setEnabled(false);
		}
	}
}
