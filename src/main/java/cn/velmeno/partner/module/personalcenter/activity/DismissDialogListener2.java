/*
 * Dialog click callback bound to the driver details activity; each click only dismisses the dialog
 * passed in and ignores the value v.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogListener2 implements DialogClickCallback {
    final DriverDetailsActivity activity;

    DismissDialogListener2(DriverDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int v) {
        dialog.dismiss();
    }
}
