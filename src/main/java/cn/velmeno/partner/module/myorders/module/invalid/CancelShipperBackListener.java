/*
 * Back-button handler for the shipper-cancel screen that simply finishes the activity.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 返回监听
 *
 */

class CancelShipperBackListener implements View.OnClickListener {

    private final CancelByShipperActivity activity;

    CancelShipperBackListener(CancelByShipperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
