/*
 * Retry handler for the no-network state: resets paging, reloads goods, then shows the loading
 * view, in the same order as the error handler.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 没有网络点击监听器
class FindGoodsNetworkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadGoods();
        fragment.loadingLayout.showLoading();
    }

    FindGoodsNetworkClickListener(FindGoodsFragment findgoodsfragment) {
        // 没有网络点击监听器
        fragment = findgoodsfragment;
    }

    final FindGoodsFragment fragment;

}
