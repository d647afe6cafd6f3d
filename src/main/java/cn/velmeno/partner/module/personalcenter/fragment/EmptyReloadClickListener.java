/*
 * Click handler that shows the fragment's loading state and then requests the first page for the
 * fragment's driver id.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

class EmptyReloadClickListener implements View.OnClickListener {

	final UserAssessFragment fragment;

	EmptyReloadClickListener(UserAssessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadingLayout.showLoading();
		fragment.requestFirstPage(fragment.driverId);
	}
}
