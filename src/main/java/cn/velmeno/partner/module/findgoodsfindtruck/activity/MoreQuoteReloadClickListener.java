/*
 * Click handler for MoreQuoteDriverActivity that shows the loading view and reloads the quoting
 * drivers, taking the same steps in the same order as MoreQuoteActionClickListener.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class MoreQuoteReloadClickListener implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    MoreQuoteReloadClickListener(MoreQuoteDriverActivity morequotedriveractivity) {
        activity = morequotedriveractivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        // Paging restarts before the reload, and the same orderSn is requested again.
        activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
    }
}
