/*
 * Dialog button handler for MoreQuoteDriverActivity that only dismisses the dialog. Neither the
 * button index nor the stored activity is used.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class MoreQuoteCancelDialogListener implements DialogClickCallback {
    final MoreQuoteDriverActivity activity;

    MoreQuoteCancelDialogListener(MoreQuoteDriverActivity morequotedriveractivity) {
        activity = morequotedriveractivity;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
    }
}
