/*
 * Click handler that puts the carriage-evaluated screen back into its loading state, then asks
 * that activity to request the order details again.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageEvaluatedRetryListener implements View.OnClickListener{
    final CarriageEvaluatedActivity activity;

    CarriageEvaluatedRetryListener(CarriageEvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
