/*
 * Reload handler for the failed-offer screen. It shows the loading view and then asks the activity
 * to fetch the order details again.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 重载监听
 *
 */

class OfferFailedReloadListener implements View.OnClickListener {

    private final OfferFailedActivity activity;

    OfferFailedReloadListener(OfferFailedActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
