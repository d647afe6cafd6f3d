/*
 * On a tap of the empty view, resets paging first so page 1 is requested and load-more is
 * unblocked. It then reloads quotes for the activity's orderSn and shows the loading layout.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class MoreQuoteDriverRetryClickListener implements View.OnClickListener {

    final MoreQuoteDriverActivity activity;

    MoreQuoteDriverRetryClickListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
        activity.loadingLayout.showLoading();
    }
}
