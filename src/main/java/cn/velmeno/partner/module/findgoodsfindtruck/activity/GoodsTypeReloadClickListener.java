/*
 * Puts the loading layout into its loading state, then calls loadGoodsTypes to request the goods
 * type list again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 重新加载
 *
 */
class GoodsTypeReloadClickListener implements View.OnClickListener {
    final SelectGoodsTypeActivity activity;

    GoodsTypeReloadClickListener(SelectGoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadGoodsTypes();
    }
}
