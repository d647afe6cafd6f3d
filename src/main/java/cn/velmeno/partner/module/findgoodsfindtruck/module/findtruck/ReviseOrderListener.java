/*
 * Dialog button handler that dismisses the dialog and opens UpdatePublishOrderActivity for the
 * order number captured at construction, passing fixed extras along with it.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ReviseOrderListener implements DialogClickCallback {

    final SelfOrderChooseDriverActivity activity;
    private final String orderSn;

    ReviseOrderListener(SelfOrderChooseDriverActivity activity, String orderSn) {
        this.activity = activity;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        // close_obj and refresh_obj carry fixed integer codes and is_success_close is always true;
        // this handler only passes them on.
        intent.putExtra("is_success_close", true);
        intent.putExtra("close_obj", 1006);
        intent.putExtra("refresh_obj",102);
        intent.setClass(activity.context, UpdatePublishOrderActivity.class);
        activity.startActivity(intent);
    }
}
