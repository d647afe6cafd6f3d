/*
 * Confirm callback for the evaluation screen's prompt: it dismisses the dialog and then passes the
 * text and flag given at construction to the activity's toggleFavorite, so each prompt carries its
 * own arguments.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 送达评价页面Activity确定对话框监听器
 */
class SelfToEvaluateConfirmListener implements DialogClickCallback {

    final SelfToEvaluateActivity activity;
    private final String text;
    private final boolean flag;


    SelfToEvaluateConfirmListener(SelfToEvaluateActivity activity, String text, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void onClick(Dialog dialog, int status) {
        dialog.dismiss();
        activity.toggleFavorite(text, flag);
    }
}
