/*
 * Forwards the list's load-more event to the in-progress fragment by calling its loadNextPage.
 */
package cn.velmeno.partner.module.myorders.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class InProgressLoadMoreListener implements OnLoadMoreListener {

	final InProgressFragment outer;

	InProgressLoadMoreListener(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@Override
	public void onLoadMore() {
		outer.loadNextPage();
	}

}
