/*
 * Dialog callback for InvalidFragment that only dismisses the dialog. The click type is never
 * read, so every button behaves the same.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class InvalidDialogListener implements DialogClickCallback {
    final InvalidFragment fragment;

    InvalidDialogListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, int type) {
        dialog.dismiss();
    }
}
