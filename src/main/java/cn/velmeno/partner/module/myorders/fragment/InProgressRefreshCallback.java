/*
 * Handles the HTTP result of loading the first page of in-progress orders. Before the request,
 * onBeforeRequest checks connectivity and shows a no-network error state when offline. On success,
 * the parsed orders replace the fragment's dataList outright. The page number and row count then
 * pick one of four outcomes: an empty first page, a short first page, the end of the data, or a
 * full page that advances paging. A failed request shows a toast and a clickable error layout.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 加载订单列表的请求回调
 */
class InProgressRefreshCallback extends HttpCallback<String> {

	final InProgressFragment outer;

	InProgressRefreshCallback(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onFailure(Request request, Exception exception) {
		ToastUtil.show(outer.context, "系统繁忙，请稍后再试");
		outer.listView.onRefreshComplete();
		outer.listView.showLoadFailed();
		outer.loadingLayout.showError();
		outer.loadingLayout.setClickable(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String response) {

		outer.listView.onRefreshComplete();
		// The content layout is shown up front, so it stays visible on the empty, parse-error and
		// error-status paths.
		outer.loadingLayout.showContent();

		Gson g1;
		Done d1;

		if (JsonUtils.parseStatus(response)) {
			g1 = new Gson();
			try {
				d1 = g1.fromJson(response, Done.class);
				// The parsed list replaces the fragment's list instead of being appended, so a
				// later load-more appends to this list.
				outer.dataList = d1.data.data;

				// clear data
				if (outer.page == 1 && outer.dataList.isEmpty()) {
					outer.adapter.clear();
				}

				if (outer.page == 1 && outer.dataList.isEmpty()) {// 第一页，且返回记录为空
					outer.listView.showEmpty();
					return;

				} else if (outer.page == 1 && outer.dataList.size() < 20) {
					// 第一页，且返回记录小于20
					outer.listView.showLoadComplete();
					outer.loading = true;

					// 显示列表内容
					outer.adapter.clear();
					outer.adapter.addAll(outer.dataList);
					outer.loadingLayout.showContent();
					return;

				} else if (outer.page > 1
						&& (outer.dataList.isEmpty() || outer.dataList.size() < 20)) {
					// 非第一页，且拉取记录为空或者小于20
					outer.listView.showNoMoreData();
					outer.loading = true;
					return;

				} else {
					// A full page of 20 replaces the adapter content and advances page, for
					// example from 1 to 2, so the next load-more asks for page 2.
					outer.adapter.clear();
					outer.adapter.addAll(outer.dataList);
					outer.page++;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			String error = JsonUtils.getMessage(response);
			ToastUtil.show(outer.context, ErrorTextResolver.resolve(error));
		}
		outer.loadingLayout.setClickable(false);
	}

	/**
	 * 检查网络是否连接
	 */
	@Override
	public boolean onBeforeRequest(Request request, Context context) {
		boolean result = NetworkUtil.isConnected(outer.context);
		if (result == false) {
			outer.loadingLayout.showError();
			outer.loadingLayout.setClickable(true);
			ToastUtil.show(outer.context, "网络连接失败，请检查一下网络设置");
			outer.imageView.setImageResource(R.drawable.no_network);
			outer.emptyTextView.setText("网络连接失败，请检查一下网络设置");

		}
		return result;
	}
}
