/*
 * Click handler for CarriageWaitDriverHandleActivity that switches the loading layout to its
 * loading view before calling requestOrderDetails, so progress shows while the request runs.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/**
 * Shows the loading state and then re-requests the order details, like the retry listener.
 */
class OrderDetailClickListener implements View.OnClickListener {
    final CarriageWaitDriverHandleActivity activity;

    OrderDetailClickListener(final CarriageWaitDriverHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
