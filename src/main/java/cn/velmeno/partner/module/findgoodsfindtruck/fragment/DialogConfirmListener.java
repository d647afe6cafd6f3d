/*
 * Confirm button callback for the assignment dialog: it dismisses the dialog, then calls the
 * fragment's dealOrder with the fragment's current orderId and the name captured at construction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DialogConfirmListener implements DialogClickCallback {

    private final String name;
    final RecommendedDriverFragment fragment;
    DialogConfirmListener(RecommendedDriverFragment fragment, String name){
        this.fragment=fragment;
        this.name = name;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        fragment.dealOrder(fragment.orderId, name);
    }
}
