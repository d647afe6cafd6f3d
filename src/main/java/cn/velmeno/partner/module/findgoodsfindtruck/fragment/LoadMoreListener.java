/*
 * Pull-up listener for the driver list that passes every load-more request to
 * MyTruckTeamFragment.loadNextPage.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final MyTruckTeamFragment fragment;

    LoadMoreListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        fragment.loadNextPage();
    }
}
