/*
 * Click handler that sets the loading layout to its loading state and fires requestOrderDetail
 * again. The outcome is applied when the activity's response arrives.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageAssignRetryListener implements View.OnClickListener {
    final CarriageWaitAssignDriverActivity activity;

    CarriageAssignRetryListener(CarriageWaitAssignDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
