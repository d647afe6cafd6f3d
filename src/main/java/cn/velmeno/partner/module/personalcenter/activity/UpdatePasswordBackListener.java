/*
 * Click listener that finishes UpdatePasswordActivity, whatever view it is attached to.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class UpdatePasswordBackListener implements View.OnClickListener {
    final UpdatePasswordActivity activity;

    UpdatePasswordBackListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
