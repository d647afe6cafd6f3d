/*
 * Reload handler for the evaluated-order screen: a click puts the activity's loading layout back
 * into its loading state and requests the order details again.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

/**
 * 已评价运单页面Activity重新加载点击监听器
 */
class CarriageEvaluatedRefreshClickListener implements View.OnClickListener {

    final CarriageEvaluatedActivity activity;


    CarriageEvaluatedRefreshClickListener(CarriageEvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
