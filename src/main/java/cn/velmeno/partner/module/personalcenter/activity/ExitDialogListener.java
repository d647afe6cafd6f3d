/*
 * Confirm-discard button callback: it dismisses the dialog first, then finishes the information
 * screen.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 确认丢弃处理回调
 */
/*package*/class ExitDialogListener implements DialogClickCallback {

	final MyInformationActivity activity;

	ExitDialogListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, int id) {
		dialog.dismiss();
		activity.finish();
	}
}
