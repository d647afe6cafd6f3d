/*
 * Forwards the list's load-more event directly to InvalidFragment.loadNextPage.
 */
package cn.velmeno.partner.module.myorders.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class InvalidLoadMoreListener implements OnLoadMoreListener {
    final InvalidFragment fragment;

    InvalidLoadMoreListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
