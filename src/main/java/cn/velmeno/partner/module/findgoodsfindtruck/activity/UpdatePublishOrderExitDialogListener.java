/*
 * Dismisses the dialog and then finishes UpdatePublishOrderActivity. Dismissing first keeps the
 * dialog from outliving the window it belongs to.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class UpdatePublishOrderExitDialogListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderExitDialogListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
        activity.finish();
    }
}
