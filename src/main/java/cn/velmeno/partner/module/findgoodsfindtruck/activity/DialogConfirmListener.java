/*
 * Confirm-button callback that first dismisses the dialog and then asks UpdatePublishOrderActivity
 * to clear its assigned driver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DialogConfirmListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    DialogConfirmListener(UpdatePublishOrderActivity updatePublishOrderActivity) {
        this.activity = updatePublishOrderActivity;
    }

    @Override
    public void onClick(Dialog dialog, int witch) {
        dialog.dismiss();
        this.activity.clearAssignedDriver();
    }
}
