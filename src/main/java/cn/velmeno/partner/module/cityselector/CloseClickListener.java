/*
 * Closes the province selector on click, setting no enter animation (0) and activity_out as the
 * exit animation.
 */
package cn.velmeno.partner.module.cityselector;

import android.view.View;

import cn.velmeno.partner.R;

class CloseClickListener implements View.OnClickListener{
	final ProvinceSelectorActivity activity;

	CloseClickListener(ProvinceSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(0,
				R.anim.activity_out);
	}

}
