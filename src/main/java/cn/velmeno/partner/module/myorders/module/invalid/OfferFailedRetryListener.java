/*
 * Retry handler for the failed-offer screen. It restores the loading view, then sends a new
 * order-details request.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 重试监听
 *
 */

class OfferFailedRetryListener implements View.OnClickListener {

    private final OfferFailedActivity activity;

    OfferFailedRetryListener(OfferFailedActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
