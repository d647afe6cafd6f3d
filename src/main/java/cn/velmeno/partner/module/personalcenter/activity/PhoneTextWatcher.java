/*
 * TextWatcher for LoginActivity's phone field that, after each edit, shows clearPhoneButton while
 * the field holds text and hides it once emptied.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // The field is read again from the activity rather than taken from s.
        if (activity.phoneEditText.getText().toString() != null &&
                !activity.phoneEditText.getText().toString().equals("")) {// 当账号编辑框有输入字符时，叉叉按钮自动显现出来
            activity.clearPhoneButton.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the button's space in the layout, so the field does not shift as it
            // toggles.
            activity.clearPhoneButton.setVisibility(View.INVISIBLE);
        }
    }
}
