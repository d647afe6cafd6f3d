/*
 * Forwards the list's load-more event to the fragment, which requests the next page of orders.
 */
package cn.velmeno.partner.module.myorders.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class ListLoadMoreListener implements OnLoadMoreListener {
    final InExceptionFragment fragment;

    ListLoadMoreListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
