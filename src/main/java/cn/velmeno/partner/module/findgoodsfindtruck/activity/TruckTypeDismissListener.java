/*
 * Dismisses only the dialog, leaving SelectTruckTypeActivity open with its current selection.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 *
 */
class TruckTypeDismissListener implements DialogClickCallback {
    final SelectTruckTypeActivity activity;

    TruckTypeDismissListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
    }
}
