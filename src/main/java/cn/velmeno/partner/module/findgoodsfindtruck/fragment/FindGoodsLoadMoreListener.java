/*
 * Passes the pull-to-refresh list's load-more event to FindGoodsFragment.loadMoreGoods, with no
 * paging reset and no loading overlay.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

//列表滑动监听器

class FindGoodsLoadMoreListener implements OnLoadMoreListener
{

	@Override
	public void onLoadMore() {
		fragment.loadMoreGoods();
	}

	FindGoodsLoadMoreListener(FindGoodsFragment findgoodsfragment)
	{
		//列表滑动监听器
		
		fragment = findgoodsfragment;
	}

	final FindGoodsFragment fragment;

}
