/*
 * Answers a pull-down refresh of the address list by resetting paging and requesting the first
 * page. Unlike the click listeners, it does not show the loading layout.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class MyAddressesPullRefreshListener implements OnRefreshListener<ListView> {
	final MyAddressesActivity activity;
	MyAddressesPullRefreshListener(MyAddressesActivity activity) {
		this.activity = activity;
	}


	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.resetPaging();
			activity.loadFirstPage();
	}
	
}
