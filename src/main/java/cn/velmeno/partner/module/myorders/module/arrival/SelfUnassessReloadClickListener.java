/*
 * Reload handler for the to-be-evaluated screen: a click shows the loading state and calls
 * loadOrderDetails again, so the detail callback decides what is shown next.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

/**
 * 待评价页面Activity重新加载点击监听器
 */
class SelfUnassessReloadClickListener implements View.OnClickListener {

    final SelfUnassessActivity activity;


    SelfUnassessReloadClickListener(SelfUnassessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadOrderDetails();
    }
}
