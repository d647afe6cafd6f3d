/*
 * Cancel-button callback for the inspection screen's dialog: it only dismisses the dialog, so no
 * request is sent and the order is left as it was.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 车到验货Activity取消对话框监听器
 */
class SelfToCheckDismissListener implements DialogClickCallback {

    final SelfToCheckActivity activity;


    SelfToCheckDismissListener(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int status) {
        dialog.dismiss();
    }
}
