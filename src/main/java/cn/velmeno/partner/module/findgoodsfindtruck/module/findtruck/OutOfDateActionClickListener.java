/*
 * Sends a click on the action button to SelfOrderOutOfDateActivity.showCancelDialog, so the click
 * only opens that dialog and sends no request by itself.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 操作按钮点击事件处理 */
class OutOfDateActionClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateActionClickListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
