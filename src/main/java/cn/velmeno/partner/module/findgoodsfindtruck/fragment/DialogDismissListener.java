/*
 * Dialog button callback that only dismisses the clicked dialog; the stored fragment reference is
 * never read in this class.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DialogDismissListener implements DialogClickCallback {

    final RecommendedDriverFragment fragment;
    DialogDismissListener(RecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
