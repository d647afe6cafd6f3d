/*
 * Dialog button callback that dismisses the dialog. It then opens the order editing screen for the
 * order number captured at construction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class OpenUpdateOrderDialogListener implements DialogClickCallback {
    final SelfOrderDriverRefuseActivity activity;
    private final String orderSn;

    OpenUpdateOrderDialogListener(SelfOrderDriverRefuseActivity activity, String orderSn) {
        this.activity = activity;
        this.orderSn = orderSn;
    }

    @Override 
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        // Besides the order number, the editing screen receives a close-on-success flag and the
        // values 1005 and 102 under close_obj and refresh_obj. The value 102 is the same one the
        // EventRefresh posts in these callbacks carry.
        intent.putExtra("order_sn", this.orderSn);
        intent.putExtra("is_success_close", true);
        intent.putExtra("close_obj", 1005);
        intent.putExtra("refresh_obj", 102);
        intent.setClass(this.activity.context, UpdatePublishOrderActivity.class);
        this.activity.startActivity(intent);
    }
}
