/*
 * Dialog button callback that closes the given dialog and does nothing else. The activity
 * reference is kept but onClick does not use it.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class CloseGoodsDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;

    CloseGoodsDialogListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
