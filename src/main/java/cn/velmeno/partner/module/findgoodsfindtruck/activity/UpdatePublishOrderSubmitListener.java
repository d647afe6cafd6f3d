/*
 * On click, closes UpdatePublishOrderActivity directly when hasUnsavedInput is false. Otherwise it
 * shows the discard dialog and leaves the activity open.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class UpdatePublishOrderSubmitListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderSubmitListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.hasUnsavedInput()) {
            activity.showDiscardDialog();
            return;
        } else {
            activity.finish();
            return;
        }
    }
}
