/*
 * TextWatcher on PublishOrderActivity's remark field; only afterTextChanged acts, writing the
 * remark's current length into remarkLabel.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the remark holds as it is typed.
 */
class ItemClickListener2 implements TextWatcher {
    final PublishOrderActivity activity;

    ItemClickListener2(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is of the whole text after each edit, not of the change, in UTF-16 chars, so
        // each Chinese character counts one.
        activity.remarkLabel.setText(String.valueOf(s.length()));
    }
}
