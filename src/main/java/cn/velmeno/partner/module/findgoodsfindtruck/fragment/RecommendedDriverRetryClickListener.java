/*
 * Retry handler: shows the loading view, then resets paging and reloads drivers for
 * fragment.orderSn, in the same order as the error handler.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 重试点击监听器
class RecommendedDriverRetryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.orderSn);
    }

    RecommendedDriverRetryClickListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 重试点击监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
