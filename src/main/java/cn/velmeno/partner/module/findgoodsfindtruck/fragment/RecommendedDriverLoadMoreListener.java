/*
 * Passes the list's load-more event to RecommendedDriverFragment.loadMoreDrivers, without
 * resetting paging or showing the loading view.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

// 列表滑动监听器
class RecommendedDriverLoadMoreListener implements OnLoadMoreListener {
    @Override
    public void onLoadMore() {
        fragment.loadMoreDrivers();
    }

    RecommendedDriverLoadMoreListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 列表滑动监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
