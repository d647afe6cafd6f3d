/*
 * Reload click handler that switches the fragment to its loading state, then requests the first
 * page for its driver id.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final UserAssessFragment fragment;

	ReloadClickListener(UserAssessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadingLayout.showLoading();
		fragment.requestFirstPage(fragment.driverId);
	}
}
