/*
 * Handles a choice in the delete action sheet: it closes the sheet, then asks the owning activity
 * to delete the message whose order id was captured when the listener was built.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.ui.dialog.callback.OnItemClickCallback;
import cn.velmeno.partner.ui.sheet.widget.ActionSheetDialog;

class ConfirmDeleteListener implements OnItemClickCallback {

    final MessageOrderActivity activity;
    private final ActionSheetDialog dialog;
    private final String orderId;

    ConfirmDeleteListener(MessageOrderActivity activity, ActionSheetDialog dialog, String orderId) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position and id arguments are ignored, so every item in the sheet leads to the
        // delete.
        dialog.dismiss();
        activity.deleteMessage(orderId);
    }
}
