/*
 * Forwards the list's load-more callback to the fragment, which fetches the next page for its
 * current driver id.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final UserAssessFragment fragment;

    LoadMoreListener(UserAssessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage(fragment.driverId);
    }
}
