/*
 * Closes CitySelectorActivity from the title bar's back button and plays the same exit slide that
 * the hardware back key uses.
 */
package cn.velmeno.partner.module.cityselector;

import android.view.View;

import cn.velmeno.partner.R;

class CityBackClickListener implements View.OnClickListener {
	final CitySelectorActivity activity;

	CityBackClickListener(CitySelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Must come right after finish() so the exit slide replaces the default transition.
		activity.overridePendingTransition(0, R.anim.activity_translate_out);
	}
}
