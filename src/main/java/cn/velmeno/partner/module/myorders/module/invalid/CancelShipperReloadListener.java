/*
 * Reload handler for the shipper-cancel screen. It switches the layout back to its loading view,
 * then requests the order details again.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 重载监听
 *
 */

class CancelShipperReloadListener implements View.OnClickListener {

    private final CancelByShipperActivity activity;

    CancelShipperReloadListener(CancelByShipperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
