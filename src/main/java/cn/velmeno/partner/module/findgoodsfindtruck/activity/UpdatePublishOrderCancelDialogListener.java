/*
 * Dialog handler for UpdatePublishOrderActivity that only dismisses the dialog. It leaves the form
 * and the activity untouched and ignores the button index.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class UpdatePublishOrderCancelDialogListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderCancelDialogListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
    }
}
