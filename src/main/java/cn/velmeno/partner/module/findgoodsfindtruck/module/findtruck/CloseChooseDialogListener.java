/*
 * Dialog button callback that only dismisses the dialog it is handed. onClick never reads the
 * stored activity reference.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class CloseChooseDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;

    CloseChooseDialogListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
