/*
 * Dialog button callback that only dismisses the dialog passed to it, leaving
 * SelfOrderNoOfferActivity open and starting no request.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 关闭弹出提示 */
class NoOfferInfoDialogListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferInfoDialogListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
    }

}
