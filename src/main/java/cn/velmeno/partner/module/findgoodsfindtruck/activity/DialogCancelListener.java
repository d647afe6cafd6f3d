/*
 * Cancel-button callback that closes the dialog and leaves the activity's assigned driver as it
 * was.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DialogCancelListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    DialogCancelListener(UpdatePublishOrderActivity updatePublishOrderActivity) {
        this.activity = updatePublishOrderActivity;
    }

    @Override
    public void onClick(Dialog dialog, int witch) {
        dialog.dismiss();
    }
}
