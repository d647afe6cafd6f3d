/*
 * Dismisses the dialog and then finishes SelectTruckTypeActivity, so one click closes both; no
 * result is set here.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 *
 */
class TruckTypeDismissFinishListener implements DialogClickCallback {
    final SelectTruckTypeActivity activity;

    TruckTypeDismissFinishListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
        activity.finish();
    }
}
