/*
 * Back-button handler for the failed-offer screen that just finishes the activity.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 返回监听
 *
 */

class OfferFailedBackListener implements View.OnClickListener {

    private final OfferFailedActivity activity;

    OfferFailedBackListener(OfferFailedActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
