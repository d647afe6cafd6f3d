/*
 * Dialog button callback for the exception-message screen that only dismisses the dialog it is
 * handed; the activity and the button index are not used.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

 class ExceptionCancelDialogListener implements DialogClickCallback {
    final  MessageExceptionActivity activity;

     ExceptionCancelDialogListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
