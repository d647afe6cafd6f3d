/*
 * Closes the activity's imagePopup when the attached view is clicked. imagePopup must already be
 * set, or the click throws NullPointerException.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class UpdatePublishOrderDismissListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderDismissListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(View view) {
        activity.imagePopup.dismiss();
    }
}
