/*
 * Retry-button handler for the to-be-evaluated screen; a click does the same as the reload
 * listener, showing the loading state and calling loadOrderDetails.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

/**
 * 待评价页面Activity重试按钮点击监听器
 */
class SelfUnassessRetryClickListener implements View.OnClickListener {

    final SelfUnassessActivity activity;


    SelfUnassessRetryClickListener(SelfUnassessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadOrderDetails();
    }
}
