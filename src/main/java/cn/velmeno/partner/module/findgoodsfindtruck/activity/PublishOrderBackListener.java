/*
 * Back-button listener: when activity.hasContent() reports entered data it asks through
 * showDiscardDialog, otherwise the activity finishes at once.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 发布订单返回按钮
 */
class PublishOrderBackListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderBackListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasContent()) {
            activity.showDiscardDialog();
        } else {
            activity.finish();
        }
    }
}
