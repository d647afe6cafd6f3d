/*
 * Dialog button handler for the partner-cancel screen that only dismisses the dialog it was called
 * from, leaving the activity open and unchanged.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 对话框取消监听
 *
 */

class CancelPartnerDialogCancelListener implements DialogClickCallback {

    private final CancelByPartnerActivity activity;

    CancelPartnerDialogCancelListener(CancelByPartnerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {

        dialog.dismiss();
    }
}
