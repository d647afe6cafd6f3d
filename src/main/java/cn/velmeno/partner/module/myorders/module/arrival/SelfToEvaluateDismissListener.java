/*
 * Cancel callback for the evaluation screen's dialogs: it only dismisses the dialog, so
 * toggleFavorite is never called from this path.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 送达评价页面Activity取消对话框监听器
 */
class SelfToEvaluateDismissListener implements DialogClickCallback {

    final SelfToEvaluateActivity activity;


    SelfToEvaluateDismissListener(SelfToEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int status) {
        dialog.dismiss();
    }
}
