/*
 * Handles the response to a load-more request for FindGoodsFragment. Each parsed page is appended
 * to fragment.goodsList, and the whole accumulated list goes to the adapter through replaceAll.
 * Failure and offline handling match FindGoodsLoadCallback. On success, fragment.page advances
 * only after a page that is not the short final one.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.FindGoods;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class FindGoodsLoadMoreCallback extends HttpCallback<String> {

	@Override
	public void onFailure(Request request, Exception e) {
		ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
		fragment.listView.onRefreshComplete();
		fragment.listView.showLoadFailed();
		fragment.loadingLayout.showError();
		fragment.loadingLayout.setClickable(true);
	}

	@Override
	public void onSuccess(String response) {
		fragment.listView.onRefreshComplete();
		if (JsonUtils.parseStatus(response)) {// 获取json成功
			final Gson gson = new Gson();
			try {
				FindGoods getGoods = gson
						.fromJson(response, FindGoods.class);
				// The cast needs Gson to deliver an ArrayList. A ClassCastException, like any
				// parse or null failure, is caught below.
				ArrayList<FindGoods.Data.Data2> temp = (ArrayList<FindGoods.Data.Data2>) getGoods.data.data;
				// For example, page 2 with 5 records: goodsList grows by 5, the no-more-data
				// marker shows, and page stays 2. This return skips the showContent and
				// setClickable(false) at the end.
				if (fragment.page > 1 && (temp.isEmpty() || temp.size() < 20)) {// 加载的页数大于1页且数据不够20条，没有更多数据
					fragment.listView.showNoMoreData();
					fragment.loadingMore = true;// 已经加载完成
					fragment.goodsList.addAll(temp);
					fragment.adapter.replaceAll(fragment.goodsList);
					return;
				}

				// goodsList must be non-null here, as FindGoodsLoadCallback leaves it. A page-1
				// response of any size also takes this path and advances page.
				fragment.goodsList.addAll(temp);
				fragment.adapter.replaceAll(fragment.goodsList);
				fragment.page++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {// 获取JSON失败
			String errorCode = JsonUtils.getMessage(response);
			ToastUtil.show(fragment.context,
					ErrorTextResolver.resolve(errorCode));
		}
		fragment.loadingLayout.showContent();
		fragment.loadingLayout.setClickable(false);
	}

	@Override
	public boolean checkNetworkAndShowDialog(Request request,
			Context context) {
		boolean isHasNetWork = NetworkUtil
				.isNetworkAvailable(fragment.context);
		if (!isHasNetWork) {
			fragment.loadingLayout.showError();
			fragment.loadingLayout.setClickable(true);
			ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
			fragment.emptyImage.setImageResource(R.drawable.no_nework);
			fragment.emptyText.setText("网络连接失败，请检查一下网络设置");
		}
		return isHasNetWork;
	}

	FindGoodsLoadMoreCallback(FindGoodsFragment findgoodsfragment) {
		fragment = findgoodsfragment;
	}

	final FindGoodsFragment fragment;
}
