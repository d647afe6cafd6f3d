/*
 * Dismisses the clicked dialog and does nothing else. It behaves like
 * UpdatePublishOrderCancelDialogListener and uses neither the activity nor the button index.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class UpdatePublishOrderDismissDialogListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderDismissDialogListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
    }
}
