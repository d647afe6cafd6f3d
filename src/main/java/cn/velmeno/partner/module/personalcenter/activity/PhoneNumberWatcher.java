/*
 * Keeps the phone-binding screen's send-code and submit buttons in step with the phone and code
 * fields as text changes.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberWatcher implements TextWatcher {
    final ChangeBundingPhoneActivity activity;

    PhoneNumberWatcher(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {


        // Reads phoneEdit itself rather than s, so the check holds whichever field the watcher is
        // attached to.
        int l1 = activity.phoneEdit.getText().toString().length();

        // An 11-character phone enables sending only while initialized is true, which
        // SendSmsCallback clears during the resend countdown; submit also needs a 6-character
        // code, so a phone of 11 with a code of 5 keeps submit off.
        if (l1 == 11) {
            // 获取验证码显示

            if (activity.initialized) {
                activity.sendCodeButton.setEnabled(true);
            }
            // 获取完成显示
            int l2 = activity.codeEdit.getText().toString().length();

            if (l2 == 6) {

                activity.submitButton.setEnabled(true);


            } else {
                activity.submitButton.setEnabled(false);
            }
        } else {
            // Any other phone length disables both buttons.
            activity.submitButton.setEnabled(false);
            activity.sendCodeButton.setEnabled(false);
        }
    }

}
