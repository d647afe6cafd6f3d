/*
 * Forwards the list's load-more event to the order activity's loadNextPage and adds no checks of
 * its own.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class OrderLoadMoreListener implements OnLoadMoreListener {
    final MessageOrderActivity activity;

    OrderLoadMoreListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
