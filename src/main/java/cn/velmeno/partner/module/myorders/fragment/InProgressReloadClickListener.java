/*
 * Click handler that shows the loading view, then resets paging and requests the first page of
 * in-progress orders again.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class InProgressReloadClickListener implements View.OnClickListener {

	final InProgressFragment outer;

	InProgressReloadClickListener(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@Override
	public void onClick(View v) {
		outer.loadingLayout.showLoading();
		outer.resetPaging();
		outer.loadFirstPage();
	}

}
