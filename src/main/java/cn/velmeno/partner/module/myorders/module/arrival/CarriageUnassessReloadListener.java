/*
 * Reload click handler: it sets the activity's loading layout to loading and then calls
 * requestOrderDetails, so progress is visible before the network request goes out.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageUnassessReloadListener implements android.view.View.OnClickListener {
    final CarriageUnassessActivity activity;

    CarriageUnassessReloadListener(CarriageUnassessActivity carriageunassessactivity) {
        activity = carriageunassessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
