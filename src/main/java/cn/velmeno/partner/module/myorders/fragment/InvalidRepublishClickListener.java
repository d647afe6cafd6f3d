/*
 * Dialog button callback for an order in InvalidFragment's list. It closes the dialog and opens
 * UpdatePublishOrderActivity for that order.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class InvalidRepublishClickListener implements DialogClickCallback {

    final InvalidFragment fragment;
    private final String orderSn;

    InvalidRepublishClickListener(InvalidFragment fragment, String orderSn) {
        this.fragment = fragment;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        // The dialog is dismissed before the activity starts, whatever value which holds.
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        // refresh_obj 102 is sent together with order_sn, unchanged.
        intent.putExtra("refresh_obj", 102);
        intent.setClass(fragment.context, UpdatePublishOrderActivity.class);
        fragment.startActivity(intent);
    }
}
