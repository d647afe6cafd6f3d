/*
 * Click listener that finishes UserAgreementActivity, whatever view it is attached to.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class UserAgreementBackListener implements View.OnClickListener {
    final UserAgreementActivity activity;

    UserAgreementBackListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
