/*
 * Dialog button callback that only dismisses the dialog and leaves the information screen open,
 * unlike ExitDialogListener, which also finishes it.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/*package*/class DismissDialogListener implements DialogClickCallback {

	final MyInformationActivity activity;

	DismissDialogListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, int id) {
		dialog.dismiss();
	}
}
