/*
 * Retry handler for the error state: resets paging and reloads goods, then shows the loading view.
 * These are the empty handler's steps with showLoading moved last.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 错误点击监听器
class FindGoodsErrorClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		fragment.resetPaging();
		fragment.loadGoods();
		fragment.loadingLayout.showLoading();
	}

	FindGoodsErrorClickListener(FindGoodsFragment findgoodsfragment) {
		// 错误点击监听器
		fragment = findgoodsfragment;
	}

	final FindGoodsFragment fragment;

}
