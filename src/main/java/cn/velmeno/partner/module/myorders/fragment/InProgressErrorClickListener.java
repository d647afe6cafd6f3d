/*
 * Click handler for the in-progress error view: it resets paging, requests page one again, then
 * shows the loading indicator.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class InProgressErrorClickListener implements View.OnClickListener {

	final InProgressFragment outer;

	InProgressErrorClickListener(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@Override
	public void onClick(View v) {
		outer.resetPaging();
		outer.loadFirstPage();
		outer.loadingLayout.showLoading();
	}

}
