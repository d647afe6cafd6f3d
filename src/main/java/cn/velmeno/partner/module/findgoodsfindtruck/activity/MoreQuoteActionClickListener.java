/*
 * Retry click for MoreQuoteDriverActivity: shows the loading view, resets paging, then loads
 * drivers for the activity's orderSn, in that order, so the reload starts from the first page.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * The action button of the loading layout's error view: shows loading and asks for the first page
 * of quoting drivers again.
 */
class MoreQuoteActionClickListener implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    MoreQuoteActionClickListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
    }
}
