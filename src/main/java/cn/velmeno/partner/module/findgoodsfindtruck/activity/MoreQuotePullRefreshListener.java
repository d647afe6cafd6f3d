/*
 * Pull-to-refresh handler for MoreQuoteDriverActivity's list that reloads the quoting drivers for
 * the activity's current orderSn.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh resets paging and reloads in the same order as the retry button, but it leaves
 * the loading layout as it is.
 */
class MoreQuotePullRefreshListener implements OnRefreshListener<ListView> {
    final MoreQuoteDriverActivity activity;

    MoreQuotePullRefreshListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    	// resetPaging is called before loadQuoteDrivers, so the request is made only after paging
    	// is back at its start.
    	activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
    }
}
