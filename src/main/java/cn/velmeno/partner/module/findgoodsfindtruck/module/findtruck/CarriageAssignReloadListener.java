/*
 * Click handler that puts the activity's loading layout back to loading and sends the order detail
 * request again. CarriageAssignOrderCallback then moves the layout to content or error.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageAssignReloadListener implements View.OnClickListener {
    final CarriageWaitAssignDriverActivity activity;

    CarriageAssignReloadListener(CarriageWaitAssignDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
