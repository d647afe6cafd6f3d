/*
 * Forwards the list's load-more callback straight to the fragment's loadMoreDrivers; it keeps no
 * state besides the fragment reference.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class PublishLoadMoreListener implements OnLoadMoreListener {

    final PublishRecommendedDriverFragment fragment;
    PublishLoadMoreListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMoreDrivers();
    }
}
