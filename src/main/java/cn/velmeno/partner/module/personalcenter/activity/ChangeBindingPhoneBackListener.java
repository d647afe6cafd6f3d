/*
 * Click listener that finishes ChangeBundingPhoneActivity, whatever view it is attached to.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class ChangeBindingPhoneBackListener implements View.OnClickListener {
    final ChangeBundingPhoneActivity activity;

    ChangeBindingPhoneBackListener(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
