/*
 * Confirm action for a dialog: it dismisses the dialog, then starts UpdatePublishOrderActivity
 * from the search activity with the stored order number as order_sn and a refresh_obj extra of
 * 102.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmUpdateOrderListener implements DialogClickCallback {
    private final SearchOrderActivity activity;
    private final String orderSn;

    ConfirmUpdateOrderListener(final SearchOrderActivity activity, final String orderSn) {
        this.activity = activity;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        Intent it = new Intent();
        it.putExtra("order_sn", orderSn);
        it.putExtra("refresh_obj", 102);
        // The extras and the target class can be set in any order, since nothing is sent until
        // startActivity runs.
        it.setClass(activity.context, UpdatePublishOrderActivity.class);
        activity.startActivity(it);
    }
}
