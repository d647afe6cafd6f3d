/*
 * Retry handler for the shipper-cancel screen. It shows the loading view and then issues a fresh
 * order-details request.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 重试监听
 *
 */

class CancelShipperRetryListener implements View.OnClickListener {

    private final CancelByShipperActivity activity;

    CancelShipperRetryListener(CancelByShipperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
