/*
 * Pull-to-refresh handler for the in-progress list. Each pull resets paging and reloads the first
 * page, however many pages were loaded before.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class InProgressRefreshListener implements OnRefreshListener<ListView> {

	final InProgressFragment outer;

	InProgressRefreshListener(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		outer.resetPaging();
		outer.loadFirstPage();// 始终保持刷新第1页
	}
}
