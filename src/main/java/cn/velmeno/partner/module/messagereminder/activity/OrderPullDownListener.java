/*
 * Pull-down refresh handler that reloads the order messages from the beginning.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class OrderPullDownListener implements OnRefreshListener<ListView> {
    final MessageOrderActivity activity;

    OrderPullDownListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Paging is reset before loading, so loadFirstPage requests the first page rather than
        // continuing from the last page index.
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
