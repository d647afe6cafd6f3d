/*
 * Confirm button handler for the quote dialog. It dismisses the dialog and then calls confirmOrder
 * with the activity's orderSn and the quote id captured at construction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class MoreQuoteConfirmDialogListener implements DialogClickCallback {
    final MoreQuoteDriverActivity activity;
    /**
     * The quote id chosen when the dialog was built; it stays fixed for this listener's lifetime.
     */
    private final String quoteId;

    MoreQuoteConfirmDialogListener(MoreQuoteDriverActivity morequotedriveractivity, String s) {
        activity = morequotedriveractivity;
        quoteId = s;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
        activity.confirmOrder(activity.orderSn, quoteId);
    }
}
