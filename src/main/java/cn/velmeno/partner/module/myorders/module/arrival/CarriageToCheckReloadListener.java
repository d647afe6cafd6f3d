/*
 * Click handler that reloads the order: it puts the activity's loading layout into its loading
 * state first, then calls requestOrderDetails, so the spinner shows while the request runs.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageToCheckReloadListener implements android.view.View.OnClickListener {
    final CarriageToCheckActivity activity;

    CarriageToCheckReloadListener(CarriageToCheckActivity carriagetocheckactivity) {
        activity = carriagetocheckactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
