/*
 * Forwards the list's load-more event to the fragment's loadNextPage, which is all this listener
 * does.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class FindTruckLoadMoreListener implements OnLoadMoreListener {
    final FindTruckFragment fragment;

    FindTruckLoadMoreListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
