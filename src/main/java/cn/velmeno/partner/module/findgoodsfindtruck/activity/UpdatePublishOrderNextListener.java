/*
 * On click, only opens the activity's reset dialog through showResetDialog. The form itself is not
 * changed here.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class UpdatePublishOrderNextListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderNextListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(View view) {
        activity.showResetDialog();
    }
}
