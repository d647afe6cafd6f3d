/*
 * Dialog button callback that dismisses the dialog and opens UpdatePublishOrderActivity for the
 * order serial number captured when the listener was built, passing fixed extras alongside it.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 编辑订单 */
class NoOfferEditOrderListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    /**
     * Set once in the constructor, so the editor opens the order known when the dialog was
     * created.
     */
    private final String orderSn;

    NoOfferEditOrderListener(SelfOrderNoOfferActivity activity, final String orderSn) {
        this.activity = activity;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);//订单编号
        // The key strings must match what UpdatePublishOrderActivity reads; the flag and the
        // numeric values are passed as they stand.
        intent.putExtra("is_success_close", true);
        intent.putExtra("close_obj", 1004);
        intent.putExtra("refresh_obj", 102);
        intent.setClass(activity.context, UpdatePublishOrderActivity.class);
        // The current activity stays open underneath; it is not finished here.
        activity.startActivity(intent);
    }

}
