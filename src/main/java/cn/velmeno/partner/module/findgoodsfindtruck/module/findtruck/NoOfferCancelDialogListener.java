/*
 * Dialog button callback that only dismisses the dialog it receives, so choosing this button sends
 * no request and leaves SelfOrderNoOfferActivity open and unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 撤销提示 */
class NoOfferCancelDialogListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferCancelDialogListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    /** 取消事件 */
    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
    }

}
