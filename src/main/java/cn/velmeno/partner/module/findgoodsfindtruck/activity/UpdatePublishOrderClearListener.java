/*
 * On click, switches the activity's loadingLayout to its loading state. This listener sends no
 * request and does not change the form.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class UpdatePublishOrderClearListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderClearListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
    }
}
