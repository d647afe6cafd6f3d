/*
 * Retry handler for the no-network state: resets paging, reloads drivers for the fragment's
 * current orderSn, then shows the loading view.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 没有网络点击监听器
class RecommendedDriverNetworkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadDriverList(fragment.orderSn);
        fragment.loadingLayout.showLoading();
    }

    RecommendedDriverNetworkClickListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 没有网络点击监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
