/*
 * Dismisses the dialog, then has the goods type adapter redraw its rows from the adapter's current
 * data.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.InputClickCallback;

/**
 * 刷新listview
 *
 */
class GoodsTypeDialogRefreshListener implements InputClickCallback {
    final SelectGoodsTypeActivity activity;

    GoodsTypeDialogRefreshListener(SelectGoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id,Object content) {
        dialog.dismiss();

        activity.adapter.notifyDataSetChanged();
    }
}
