/*
 * Dialog callback that only dismisses the dialog it receives; the constructor's activity argument
 * is not stored.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogClickListener implements DialogClickCallback {
    DismissDialogClickListener(final SearchOrderActivity activity) {
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
