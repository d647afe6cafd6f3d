package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class PublishOrderConfirmDialogListener implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderConfirmDialogListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int result) {
        // The dialog is dismissed first, then the assigned driver is cleared.
        dialog.dismiss();
        activity.clearAssignedDriver();
    }
}
