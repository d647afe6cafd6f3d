/*
 * Dialog button callback that closes the dialog and does nothing else, so pressing it leaves the
 * address screen and its data as they were.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 */
class EditAddressDismissListener implements DialogClickCallback {
    final EditAddressActivity activity;

    EditAddressDismissListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int position) {
        dialog.dismiss();
    }
}
