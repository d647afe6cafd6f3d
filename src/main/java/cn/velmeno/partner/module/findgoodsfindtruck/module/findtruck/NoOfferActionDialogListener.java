/*
 * Dialog button callback that dismisses the dialog and then passes the title and message it was
 * built with to SelfOrderNoOfferActivity.openAssignedDriver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/** 操作 响应 */
class NoOfferActionDialogListener implements DialogClickCallback {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;
    /**
     * Fixed at construction, so a click passes the text known when the dialog was set up, not
     * later activity state.
     */
    private final String title;
    private final String message;

    NoOfferActionDialogListener(SelfOrderNoOfferActivity activity, final String title, final String message) {
        this.activity = activity;

        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
        activity.openAssignedDriver(title,message);
    }

}
