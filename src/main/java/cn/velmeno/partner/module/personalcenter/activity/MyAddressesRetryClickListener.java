/*
 * Retries the address list after an error: it shows the loading view, resets paging, then requests
 * the first page again.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAddressesRetryClickListener implements View.OnClickListener {
	final MyAddressesActivity activity;
	MyAddressesRetryClickListener(MyAddressesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.showLoading();
		activity.resetPaging();
		activity.loadFirstPage();
	}
}
