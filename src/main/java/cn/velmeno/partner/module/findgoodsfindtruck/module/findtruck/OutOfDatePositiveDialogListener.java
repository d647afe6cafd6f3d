/*
 * Dialog confirm callback that dismisses the dialog and then calls cancelOrder on
 * SelfOrderOutOfDateActivity, so the cancel request starts only after the prompt is gone.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 对对话框点击事件进行处理 */
class OutOfDatePositiveDialogListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDatePositiveDialogListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
        activity.cancelOrder(); // 提交取消运单请求
    }

}
