/*
 * Close-button handler for the evaluation screen; a click finishes the activity without submitting
 * anything or posting any event.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

/**
 * 送达评价页面Activity关闭按钮点击监听器
 */
class SelfToEvaluateCloseClickListener implements View.OnClickListener {

    final SelfToEvaluateActivity activity;


    SelfToEvaluateCloseClickListener(SelfToEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
