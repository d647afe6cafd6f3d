/*
 * Dialog button callback for AddAddressActivity that dismisses the dialog and then finishes the
 * activity, whatever button index is passed.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * Dismiss and exit listener.
 */
class AddAddressDismissAndFinishListener implements DialogClickCallback {
    final AddAddressActivity activity;

    AddAddressDismissAndFinishListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
