/*
 * Handles the update dialog's upgrade button. It dismisses the dialog and reports the checkbox
 * state to the owning UpdateDialog's listener. When the box is unchecked, it also shows a
 * cancelable loading dialog, which it stores in UpdateDialog.loadingDialog.
 */
package cn.velmeno.partner.module.common.network;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

class UpdateCheckClickListener implements View.OnClickListener {
    final UpdateDialog updateDialog;
    private final Dialog dialog;
    private final CheckBox checkBox;

    UpdateCheckClickListener(UpdateDialog updateDialog, Dialog dialog, CheckBox checkBox) {
        this.updateDialog = updateDialog;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The box is hidden on Wi-Fi, but its state is still read here.
        boolean checked = checkBox.isChecked();
        updateDialog.listener.onCheckedResult(checked);
        if (!checked) {
            updateDialog.loadingDialog = new LoadingDialog(updateDialog.context, "更新中");
            updateDialog.loadingDialog.setCancelable(true);
            updateDialog.loadingDialog.setCanceledOnTouchOutside(true);
            updateDialog.loadingDialog.show();
        }
    }
}
