/*
 * Dialog button handler that only dismisses the clicked dialog, leaving the activity's state and
 * requests as they were.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogListener implements DialogClickCallback {

    final SelfOrderChooseDriverActivity activity;

    DismissDialogListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
