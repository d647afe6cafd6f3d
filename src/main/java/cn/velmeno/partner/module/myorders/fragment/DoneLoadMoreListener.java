/*
 * Forwards the list's load-more event straight to DoneFragment.loadNextPage. It adds no checks of
 * its own.
 */
package cn.velmeno.partner.module.myorders.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class DoneLoadMoreListener implements OnLoadMoreListener {
    final DoneFragment fragment;

    DoneLoadMoreListener(DoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
