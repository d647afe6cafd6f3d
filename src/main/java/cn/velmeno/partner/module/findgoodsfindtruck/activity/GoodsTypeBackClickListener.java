/*
 * Closes SelectGoodsTypeActivity when the back view is tapped; no result is set here.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 返回
 *
 */
class GoodsTypeBackClickListener implements View.OnClickListener {
    final SelectGoodsTypeActivity activity;

    GoodsTypeBackClickListener(SelectGoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
