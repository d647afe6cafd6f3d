/*
 * Shows the loading state first and then calls loadGoodsTypes, so a tap on the retry view fetches
 * the goods type list again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 点击重试
 *
 */
class GoodsTypeRetryClickListener implements View.OnClickListener {
    final SelectGoodsTypeActivity activity;

    GoodsTypeRetryClickListener(SelectGoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadGoodsTypes();
    }
}
