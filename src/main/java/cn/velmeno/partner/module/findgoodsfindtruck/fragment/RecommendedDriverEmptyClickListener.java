/*
 * Retry handler for the empty recommended-driver list: resets paging, reloads drivers for the
 * fragment's current orderSn, then shows the loading view.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 零载点击监听器
class RecommendedDriverEmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadDriverList(fragment.orderSn);
        fragment.loadingLayout.showLoading();
    }

    RecommendedDriverEmptyClickListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 零载点击监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
