/*
 * Dialog button callback that dismisses the dialog it is attached to and triggers no other action.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogListener implements DialogClickCallback {

    final MyTruckTeamFragment fragment;

    DismissDialogListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
