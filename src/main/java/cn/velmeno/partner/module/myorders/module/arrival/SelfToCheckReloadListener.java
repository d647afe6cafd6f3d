/*
 * Click handler that switches the SelfToCheckActivity to its loading state, then has it request
 * the order details again.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class SelfToCheckReloadListener implements View.OnClickListener{
    final SelfToCheckActivity activity;

    SelfToCheckReloadListener(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
