/*
 * Dialog button callback that only dismisses the dialog; the held AddAddressActivity is never
 * used, so the screen stays open.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * Dismiss listener.
 */
class AddAddressDismissListener implements DialogClickCallback {
    final AddAddressActivity activity;

    AddAddressDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
