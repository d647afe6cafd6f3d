/*
 * Dialog button callback for the declining choice: it dismisses the dialog and nothing else, so
 * SelfOrderOutOfDateActivity and its order stay unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 对弹出对话框中的动作进行处理 */
class OutOfDateNegativeDialogListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateNegativeDialogListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss(); // 什么都不做
    }

}
