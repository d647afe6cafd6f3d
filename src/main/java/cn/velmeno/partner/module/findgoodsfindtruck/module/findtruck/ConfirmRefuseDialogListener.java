/*
 * Confirm button callback that dismisses the dialog. It then asks the refuse activity to send the
 * request that puts the order into the square.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmRefuseDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;

    ConfirmRefuseDialogListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        this.activity.requestPutIntoSquare();
    }
}
