/*
 * Switches the activity's loadingLayout to its loading state and then calls requestOrderDetail, so
 * the spinner is already showing when the new request is issued.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 重调 */
class NoOfferReloadClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferReloadClickListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail(); // 重新从服务商获取数据
    }
}
