/*
 * Retry handler: shows the loading view first, then resets paging and reloads goods, in the same
 * order as the empty-state handler.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 重试点击监听器
class FindGoodsRetryClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		fragment.loadingLayout.showLoading();
		fragment.resetPaging();
		fragment.loadGoods();
	}

	FindGoodsRetryClickListener(FindGoodsFragment findgoodsfragment) {
		// 重试点击监听器

		fragment = findgoodsfragment;
	}

	final FindGoodsFragment fragment;

}
