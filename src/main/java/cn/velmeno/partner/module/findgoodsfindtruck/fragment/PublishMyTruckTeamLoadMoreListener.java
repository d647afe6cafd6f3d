/*
 * Forwards each load-more event from the pull-to-refresh list to the fragment's loadMoreDrivers;
 * all paging state stays in the fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class PublishMyTruckTeamLoadMoreListener implements OnLoadMoreListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamLoadMoreListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMoreDrivers();
    }
}
