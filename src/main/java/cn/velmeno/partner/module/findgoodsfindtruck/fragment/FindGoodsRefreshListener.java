/*
 * Pull-to-refresh handler for the goods list: resets paging and reloads without showing the
 * loading overlay. FindGoodsLoadCallback calls onRefreshComplete on both success and failure.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

//	下拉翻页监听器
class FindGoodsRefreshListener implements OnRefreshListener<ListView> {
	@Override
	public void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.resetPaging();
		fragment.loadGoods();
	}

	FindGoodsRefreshListener(FindGoodsFragment findgoodsfragment) {
		//	下拉翻页监听器
		fragment = findgoodsfragment;
	}

	final FindGoodsFragment fragment;

}
