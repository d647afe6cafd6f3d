/*
 * Retry handler for the error state: shows the loading view, then resets paging and reloads
 * drivers. fragment.orderSn is read at click time, not stored in this handler.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 错误点击监听器
class RecommendedDriverErrorClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.orderSn);
    }

    RecommendedDriverErrorClickListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 错误点击监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
