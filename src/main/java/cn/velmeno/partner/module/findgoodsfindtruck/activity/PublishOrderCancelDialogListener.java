/*
 * Dialog callback for PublishOrderActivity that only dismisses the dialog it is given; the result
 * code is ignored and the activity is left unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 */
class PublishOrderCancelDialogListener implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderCancelDialogListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int result) {
        dialog.dismiss();
    }
}
