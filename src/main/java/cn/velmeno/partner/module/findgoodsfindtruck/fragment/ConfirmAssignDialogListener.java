/*
 * Positive action of the confirm-assignment dialog: it closes the dialog, then calls assignDriver
 * on the fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmAssignDialogListener implements DialogClickCallback {

    final MyTruckTeamFragment fragment;
    private final String orderSn;

    ConfirmAssignDialogListener(MyTruckTeamFragment fragment, String orderSn) {
        this.fragment = fragment;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        // orderId is read from the fragment at click time, while orderSn was fixed when this
        // listener was built.
        fragment.assignDriver(fragment.orderId, orderSn);
    }
}
