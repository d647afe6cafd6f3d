/*
 * Pull-to-refresh handler for the recommended-driver list: resets paging and reloads drivers for
 * fragment.orderSn, without the loading overlay that the click handlers show.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

// 下拉翻页监听器
class RecommendedDriverRefreshListener implements OnRefreshListener<ListView> {
    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.resetPaging();
        fragment.loadDriverList(fragment.orderSn);
    }

    RecommendedDriverRefreshListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 下拉翻页监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
