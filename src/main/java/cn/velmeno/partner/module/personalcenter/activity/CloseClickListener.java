/*
 * Click listener that closes the retrieve-password screen at once, without checking for entered
 * input.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/*package*/class CloseClickListener implements View.OnClickListener {

	final RetrievePasswordActivity activity;

	CloseClickListener(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
