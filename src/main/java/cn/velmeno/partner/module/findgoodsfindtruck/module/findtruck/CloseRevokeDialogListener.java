/*
 * Dialog button callback that just dismisses the dialog it receives. It takes no action on the
 * stored refuse activity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class CloseRevokeDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;

    CloseRevokeDialogListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
