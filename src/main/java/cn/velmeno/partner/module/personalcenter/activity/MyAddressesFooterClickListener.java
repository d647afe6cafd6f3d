/*
 * Restarts the address list from the first page when the footer is clicked: paging is reset, the
 * first page is requested, and the loading view is shown.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAddressesFooterClickListener implements View.OnClickListener {
	final MyAddressesActivity activity;

	MyAddressesFooterClickListener(MyAddressesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetPaging();
		activity.loadFirstPage();
		activity.loadingLayout.showLoading();
	}
}
