/*
 * Dialog button callback that dismisses the prompt and then calls
 * SelfOrderNoOfferActivity.requestPutIntoSquare, so the request is started only after the prompt
 * has been closed.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 丢进广场提示 */
class NoOfferDialogAcceptListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferDialogAcceptListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
        activity.requestPutIntoSquare();

    }

}
