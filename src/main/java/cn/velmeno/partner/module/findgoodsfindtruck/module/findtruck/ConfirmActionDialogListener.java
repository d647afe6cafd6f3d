/*
 * Dialog button callback that dismisses the dialog. It then passes the text and detail strings
 * captured at construction to the refuse activity's openAssignedDriver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmActionDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;
    private final String detail;
    private final String text;

    /**
     * The constructor takes text before detail, and onClick passes them on in that same order.
     */
    ConfirmActionDialogListener(SelfOrderDriverRefuseActivity activity, String text, String detail) {
        this.activity = activity;
        this.text = text;
        this.detail = detail;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        this.activity.openAssignedDriver(this.text, this.detail);
    }
}
