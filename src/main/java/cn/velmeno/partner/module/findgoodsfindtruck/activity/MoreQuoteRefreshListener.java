/*
 * Click listener that reloads the quote list for activity.orderSn: it resets paging, requests the
 * drivers, then shows the loading state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 查看司机报价的刷新按钮点击事件
 */
class MoreQuoteRefreshListener implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    MoreQuoteRefreshListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
        activity.loadingLayout.showLoading();
    }
}
