/*
 * Confirm-button callback for the arrival-inspection dialog: it closes the dialog first and then
 * calls the activity's requestCompleteOrder, so the prompt is gone before the submit request
 * begins.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 车到验货Activity确定对话框监听器
 */
class SelfToCheckConfirmListener implements DialogClickCallback {

    final SelfToCheckActivity activity;


    SelfToCheckConfirmListener(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int status) {
        dialog.dismiss();
        activity.requestCompleteOrder();
    }
}
