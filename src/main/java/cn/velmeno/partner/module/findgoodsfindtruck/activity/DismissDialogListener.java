/*
 * Input-dialog callback for SelectTruckTypeActivity that closes the dialog without reading the
 * entered value and then redraws the truck-type grid.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.InputClickCallback;

class DismissDialogListener implements InputClickCallback {
    final SelectTruckTypeActivity activity;

    DismissDialogListener(SelectTruckTypeActivity selectTruckTypeActivity) {
        this.activity = selectTruckTypeActivity;
    }

    @Override
    public void onClick(Dialog dialog, int i, Object obj) {
        dialog.dismiss();
        this.activity.adapter.notifyDataSetChanged();
    }
}
