/*
 * Dialog button callback that only dismisses the dialog it fired on, whatever button index is
 * passed, and makes no further call.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class DismissDialogClickListener  implements DialogClickCallback{
    final FindTruckFragment fragment;

    DismissDialogClickListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
