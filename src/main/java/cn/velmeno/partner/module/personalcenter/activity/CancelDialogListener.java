/*
 * Dialog click callback for the driver details screen that closes the clicked dialog and does
 * nothing else, whatever value v carries.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class CancelDialogListener implements DialogClickCallback {
    final DriverDetailsActivity activity;

    CancelDialogListener(DriverDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int v) {
        dialog.dismiss();
    }
}
