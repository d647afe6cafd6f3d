/*
 * Reset confirmation handler. It dismisses the dialog, scrolls scrollView back to the top, and
 * then calls resetForm, so the cleared form is shown from the top.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class UpdatePublishOrderResetDialogListener implements DialogClickCallback {
    final UpdatePublishOrderActivity activity;

    UpdatePublishOrderResetDialogListener(UpdatePublishOrderActivity updatepublishorderactivity) {
        activity = updatepublishorderactivity;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
        activity.scrollView.scrollTo(0, 0);
        activity.resetForm();
    }
}
