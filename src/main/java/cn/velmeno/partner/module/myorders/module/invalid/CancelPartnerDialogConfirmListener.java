/*
 * Dialog confirm handler for the partner-cancel screen: it dismisses the dialog, finishes the
 * current activity and opens UpdatePublishOrderActivity for the same order. The order number
 * travels under order_sn, and refresh_obj is set to 102.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.app.Dialog;
import android.content.Intent;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 对话框确定监听
 *
 */

class CancelPartnerDialogConfirmListener implements DialogClickCallback {

    private final CancelByPartnerActivity activity;

    CancelPartnerDialogConfirmListener(CancelByPartnerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {

        dialog.dismiss();
        this.activity.finish();
        Intent intent = new Intent();
        intent.putExtra("order_sn", this.activity.orderSn);
        intent.putExtra("refresh_obj", 102);
        intent.setClass(this.activity.context, UpdatePublishOrderActivity.class);
        // This launch comes after finish(). finish() only asks for the activity to close, so
        // starting the next screen from it still works.
        this.activity.startActivity(intent);
    }
}
