/*
 * Dialog button callback that dismisses the dialog before calling activity.deleteAddress, so the
 * confirmation dialog is already gone when deleteAddress runs.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 确认删除地址
 */
class EditAddressConfirmListener implements DialogClickCallback {
    final EditAddressActivity activity;

    EditAddressConfirmListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int position) {
        dialog.dismiss();
        activity.deleteAddress();
    }
}
