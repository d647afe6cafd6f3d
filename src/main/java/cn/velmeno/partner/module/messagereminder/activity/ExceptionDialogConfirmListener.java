/*
 * Positive-button callback that dismisses the dialog and then asks the exception activity to clear
 * all of its messages; the button index is ignored.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ExceptionDialogConfirmListener implements DialogClickCallback {

    final MessageExceptionActivity activity;

    ExceptionDialogConfirmListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        activity.clearAllMessages();
    }
}
