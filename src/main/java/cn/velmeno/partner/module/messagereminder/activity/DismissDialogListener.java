/*
 * Dialog button callback that only closes the dialog it was handed, whatever button index i is
 * passed.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogListener implements DialogClickCallback {
    final MessageOrderActivity activity;

    DismissDialogListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
    }
}
