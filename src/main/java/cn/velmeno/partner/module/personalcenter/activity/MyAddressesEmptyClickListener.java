/*
 * Reloads the address list from its first page when the empty view is clicked: paging is reset
 * before the request starts, then the loading view is shown.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAddressesEmptyClickListener implements View.OnClickListener {
	final MyAddressesActivity activity;
	MyAddressesEmptyClickListener(MyAddressesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetPaging();
		activity.loadFirstPage();
		activity.loadingLayout.showLoading();
	}
}
