/*
 * View click handler that puts the activity's loading layout into its loading state and then
 * requests the order detail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final CarriageDriverUnKeepDateActivity activity;

    ReloadClickListener(CarriageDriverUnKeepDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
