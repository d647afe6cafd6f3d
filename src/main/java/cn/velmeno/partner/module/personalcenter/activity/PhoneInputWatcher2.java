/*
 * Keeps the submit button of ChangeBundingPhoneActivity enabled only while the code field holds
 * exactly 6 characters and the phone field exactly 11.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The watcher of phone number input.
 */
class PhoneInputWatcher2 implements TextWatcher {
    final ChangeBundingPhoneActivity activity;

    PhoneInputWatcher2(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read on every change, so the same watcher can sit on either field. For
        // example, code 123456 with a 10-character phone disables the button, and an 11th phone
        // character enables it.
        if (activity.codeEdit.getText().toString().length() == 6) {
            if (activity.phoneEdit.getText().toString().length() == 11) {
                activity.submitButton.setEnabled(true);
            } else {
                activity.submitButton.setEnabled(false);
            }
        } else {
            activity.submitButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
