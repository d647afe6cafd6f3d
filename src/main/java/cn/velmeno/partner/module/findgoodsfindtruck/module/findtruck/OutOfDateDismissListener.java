/*
 * Dialog button callback that only dismisses the dialog passed to it; it starts no request and
 * leaves SelfOrderOutOfDateActivity open and unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 关闭弹出提示 */
class OutOfDateDismissListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateDismissListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
    }

}
