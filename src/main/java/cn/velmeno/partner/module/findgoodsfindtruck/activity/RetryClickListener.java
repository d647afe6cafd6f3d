/*
 * Click handler that opens UpdatePublishOrderActivity's cancel-assignment dialog.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    RetryClickListener(UpdatePublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCancelAssignDialog();
    }
}
