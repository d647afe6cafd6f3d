/*
 * Dialog button callback that closes the dialog and then calls broadcastOrder on the fragment with
 * the item id and name captured at construction, whichever button index arrives.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class ConfirmDialogClickListener implements DialogClickCallback {
    final FindTruckFragment fragment;
    private final String itemId;
    private final String itemName;

    ConfirmDialogClickListener(FindTruckFragment fragment, String itemId, String itemName) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        fragment.broadcastOrder(itemId, itemName);
    }
}
