/*
 * Handles a click that leaves the add-address screen. If the activity reports unsaved input it
 * shows the discard dialog; otherwise it finishes at once.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/*package*/class AddAddressClickListener implements View.OnClickListener {

	final AddAddressActivity activity;

	AddAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//判断用户是否有输入
		if (activity.hasUnsavedInput()) {
			//弹出丢弃当前输入提示框
			activity.showDiscardDialog();
		} else {
			activity.finish();
		}
	}
}
