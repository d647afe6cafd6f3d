/*
 * Dialog callback for PublishOrderActivity that closes the given dialog and nothing else, ignoring
 * the result code, so the activity stays open.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 */
class PublishOrderExitCancelListener implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderExitCancelListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int result) {
        dialog.dismiss();
    }
}
