/*
 * Click handler that opens the cancel-assignment dialog of UpdatePublishOrderActivity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    ReloadClickListener(UpdatePublishOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCancelAssignDialog();
    }
}
