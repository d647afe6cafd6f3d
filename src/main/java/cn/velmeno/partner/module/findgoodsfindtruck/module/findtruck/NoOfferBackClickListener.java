/*
 * Closes SelfOrderNoOfferActivity through finish() whenever the attached view, the top-left back
 * control, is clicked.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 对左上角返回按钮点击事件处理 */
class NoOfferBackClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferBackClickListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
