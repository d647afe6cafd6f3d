/*
 * Positive-button callback for the order message screen: it dismisses the dialog and then asks
 * MessageOrderActivity to clear all its messages, ignoring which button was pressed.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class OrderDialogConfirmListener implements DialogClickCallback {
    final MessageOrderActivity activity;

    OrderDialogConfirmListener(MessageOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        activity.clearAllMessages();
    }
}
