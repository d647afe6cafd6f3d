/*
 * Confirm button callback that dismisses the dialog first. It then has the refuse activity send
 * its cancel-order request.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmRevokeDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;

    ConfirmRevokeDialogListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        this.activity.requestCancelOrder();
    }
}
