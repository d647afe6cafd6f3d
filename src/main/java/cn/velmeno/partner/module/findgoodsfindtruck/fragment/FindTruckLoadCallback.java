/*
 * Handles the response to a truck-list load for FindTruckFragment, using the same case logic as
 * FindGoodsLoadCallback but with fragment.orders, fragment.loading, and the icon and hintView
 * offline views. The parsed page replaces fragment.orders. An empty first page clears the rows and
 * shows the empty view, and a short first page replaces the rows and sets loading. A short later
 * page only shows the end marker, and a full page replaces the rows and advances fragment.page.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class FindTruckLoadCallback extends HttpCallback<String> {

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
		fragment.loadingLayout.showContent();
		fragment.loadingLayout.showContent();
		if (JsonUtils.parseStatus(response)) {// 获取json成功
			final Gson gson = new Gson();
			try {
				// Parse or null-field exceptions are caught below and fall through to
				// setClickable(false).
				FindTruck getOrder = gson.fromJson(response,
						FindTruck.class);
				fragment.orders = getOrder.data.data;
				if (fragment.page == 1 && fragment.orders.isEmpty()) {
					fragment.adapter.clear();
				}
				if (fragment.page == 1 && fragment.orders.isEmpty()) {// 加载的第一页没有数据
					fragment.listView.showEmpty();
					return;
				}
				// For example, 12 orders on page 1: the rows become those 12, loading is set, and
				// page stays 1.
				if (fragment.page == 1 && fragment.orders.size() < 20) {// 加载的为一页且数据不够20条
					fragment.listView.showLoadComplete();
					fragment.loading = true;// 已经加载完成
					fragment.adapter.clear();
					fragment.adapter.addAll(fragment.orders);
					fragment.loadingLayout.showContent();
					return;
				}
				// The early returns above and here skip the trailing setClickable(false).
				if (fragment.page > 1 && (fragment.orders.isEmpty() || fragment.orders.size() < 20)) {// 加载的页数大于1页且数据不够20条，没有更多数据
					fragment.listView.showNoMoreData();
					fragment.loading = true;// 已经加载完成
					return;
				}

				// 将数据填充到层
				fragment.adapter.clear();
				fragment.adapter.addAll(fragment.orders);

				// Only a full page reaches this. For example, 20 orders on page 3 replace the
				// rows, and page becomes 4.
				fragment.page++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {// 获取JSON失败
			String errorCode = JsonUtils.getMessage(response);
			ToastUtil.show(fragment.context,
					ErrorTextResolver.resolve(errorCode));
		}
		fragment.loadingLayout.setClickable(false);
	}

	@Override
	public boolean checkNetworkAndShowDialog(Request request, Context context) {
		boolean isHasNetWork = NetworkUtil.isNetworkAvailable(fragment.context);
		if (!isHasNetWork) {
			fragment.loadingLayout.showError();
			fragment.loadingLayout.setClickable(true);
			ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
			fragment.icon.setImageResource(R.drawable.no_nework);
			fragment.hintView.setText("网络连接失败，请检查一下网络设置");
		}
		return isHasNetWork;
	}

	FindTruckLoadCallback(FindTruckFragment findtruckfragment) {

		fragment = findtruckfragment;
	}

	final FindTruckFragment fragment;
}
