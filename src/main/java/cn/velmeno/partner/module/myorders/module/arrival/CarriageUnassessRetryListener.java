/*
 * Retry click handler: it shows the loading state on the activity's layout, then starts
 * requestOrderDetails again, replacing the error view while the request is pending.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageUnassessRetryListener implements android.view.View.OnClickListener {
    final CarriageUnassessActivity activity;

    CarriageUnassessRetryListener(CarriageUnassessActivity carriageunassessactivity) {
        activity = carriageunassessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
