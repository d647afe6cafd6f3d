/*
 * Dialog button callback that dismisses the dialog and then finishes EditAddressActivity, leaving
 * the screen without sending any request.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class EditAddressExitListener implements DialogClickCallback {
    final EditAddressActivity activity;

    EditAddressExitListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int position) {
        dialog.dismiss();
        activity.finish();
    }
}
