/*
 * Behaves exactly like the reload listener: it shows the loading state first and then asks
 * SelfOrderNoOfferActivity to request the order detail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 重试按钮点击事件处理 */
class NoOfferRetryClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferRetryClickListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
