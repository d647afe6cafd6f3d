/*
 * Click listener that hands each tap to PublishOrderActivity.showResetDialog and changes no form
 * state itself.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class PublishOrderNextListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderNextListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity asks before resetting the form.
        activity.showResetDialog();
    }
}
