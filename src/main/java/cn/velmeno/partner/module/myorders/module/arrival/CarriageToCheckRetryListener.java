/*
 * Retry click handler: it switches the loading layout back to loading and calls
 * requestOrderDetails again, so the error view is replaced while the new request is in flight.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageToCheckRetryListener implements android.view.View.OnClickListener {
    final CarriageToCheckActivity activity;

    CarriageToCheckRetryListener(CarriageToCheckActivity carriagetocheckactivity) {
        activity = carriagetocheckactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
