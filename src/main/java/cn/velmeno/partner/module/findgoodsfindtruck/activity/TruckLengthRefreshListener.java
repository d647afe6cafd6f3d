/*
 * Dismisses the dialog, then has the truck length adapter redraw its rows from the adapter's
 * current data.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogDataClickCallback;

/**
 * 刷新listview
 *
 */
class TruckLengthRefreshListener implements DialogDataClickCallback {
    final SelectTruckLengthActivity activity;

    TruckLengthRefreshListener(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id,Object content) {
        dialog.dismiss();

        activity.adapter.notifyDataSetChanged();
    }
}
