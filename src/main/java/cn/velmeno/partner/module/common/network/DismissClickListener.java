/*
 * Handles the update dialog's cancel button: it dismisses the dialog and then reports the
 * cancellation through the owning UpdateDialog's listener.
 */
package cn.velmeno.partner.module.common.network;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UpdateDialog updateDialog;
    private final Dialog dialog;

    DismissClickListener(UpdateDialog updateDialog, Dialog dialog) {
        this.updateDialog = updateDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        updateDialog.listener.onCancel();
    }
}
