/*
 * Item callback for an ActionSheetDialog: it ignores which position was tapped, dismisses the
 * sheet and asks the activity to delete the message whose id it was built with.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.ui.sheet.widget.ActionSheetDialog;
import cn.velmeno.partner.ui.dialog.callback.OnItemClickCallback;

class ExceptionDeleteItemListener implements OnItemClickCallback {

    final MessageExceptionActivity activity;
    private final ActionSheetDialog dialog;
    /**
     * Fixed at construction, so each listener instance acts on exactly one message.
     */
    private final String messageId;

    ExceptionDeleteItemListener(MessageExceptionActivity activity, ActionSheetDialog dialog, String messageId) {
        this.activity = activity;
        this.dialog = dialog;
        this.messageId = messageId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        activity.deleteMessage(messageId);
    }
}
