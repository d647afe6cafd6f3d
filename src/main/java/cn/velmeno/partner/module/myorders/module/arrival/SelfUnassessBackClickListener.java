/*
 * Back-button handler for the to-be-evaluated screen; a click just finishes the activity and sends
 * no request.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

/**
 * 待评价页面Activity返回点击监听器
 */
class SelfUnassessBackClickListener implements View.OnClickListener {

    final SelfUnassessActivity activity;


    SelfUnassessBackClickListener(SelfUnassessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
