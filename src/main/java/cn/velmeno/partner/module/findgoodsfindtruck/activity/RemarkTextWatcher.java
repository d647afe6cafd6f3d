/*
 * TextWatcher on UpdatePublishOrderActivity's remark field whose three callbacks all have empty
 * bodies, so typing changes nothing beyond the field's own text.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the remark of the update screen; that screen shows no count, and the remark is read
 * when the order is submitted.
 */
class RemarkTextWatcher implements TextWatcher {
    final UpdatePublishOrderActivity activity;

    RemarkTextWatcher(UpdatePublishOrderActivity activity) {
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
    }
}
