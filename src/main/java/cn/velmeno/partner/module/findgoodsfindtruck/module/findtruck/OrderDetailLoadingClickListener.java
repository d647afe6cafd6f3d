/*
 * Click handler for CarriageWaitDriverHandleActivity that puts the loading layout into its loading
 * view and only then calls requestOrderDetails to fetch the order again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/**
 * Retry handler that shows the spinner first, then asks the activity for the order details again.
 */
class OrderDetailLoadingClickListener implements View.OnClickListener {
    final CarriageWaitDriverHandleActivity activity;

    OrderDetailLoadingClickListener(final CarriageWaitDriverHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
