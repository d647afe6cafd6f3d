/*
 * Closes AboutUSActivity when its back control is clicked, by calling finish on the activity
 * passed at construction.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class AboutUsBackClickListener implements View.OnClickListener {
	final AboutUSActivity activity;
	AboutUsBackClickListener(AboutUSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
