/*
 * Adapts the pull-to-refresh load-more callback: each onLoadMore event is forwarded to the owning
 * SearchOrderActivity's loadMore.
 */
package cn.velmeno.partner.module.myorders.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class RefreshListener implements OnLoadMoreListener {
    final SearchOrderActivity activity;

    RefreshListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
