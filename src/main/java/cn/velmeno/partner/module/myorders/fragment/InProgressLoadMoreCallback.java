/*
 * Handles the HTTP result of fetching a further page of in-progress orders. Before the request,
 * onBeforeRequest checks connectivity and, when offline, shows a no-network error state. On
 * success, the parsed page is appended to the fragment's dataList and the whole list is pushed
 * into the adapter; a short page marks the end of the list. A failed request or an error status
 * shows a toast, and a failed request also shows an error layout that is made clickable.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.model.Done.Data.Data2;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * 加载更多订单的请求回调
 */
class InProgressLoadMoreCallback extends HttpCallback<String> {

	final InProgressFragment outer;

	InProgressLoadMoreCallback(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onFailure(Request request, Exception exception) {
		// A transport failure completes the pull state, shows the load-failed footer and leaves
		// the error layout clickable.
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

		Gson g1;
		Done d1;
		ArrayList<Data2> dataList = null;

		// parseStatus decides success from the response body. A failed status shows the server's
		// message mapped through ErrorTextResolver.
		if (JsonUtils.parseStatus(response)) {
			g1 = new Gson();
			try {
				d1 = g1.fromJson(response, Done.class);
				dataList = (ArrayList<Data2>) d1.data.data;

				// With 20 rows per page, a later page that returns, say, 7 rows is the last. The
				// code shows the no-more-data footer, sets the loading flag and appends the rows,
				// then returns without advancing page or running the content and clickable updates
				// at the end.
				if (outer.page > 1
						&& (dataList.isEmpty() || dataList.size() < 20)) {
					// 非第一页，且拉取记录为空，或者返回记录小于20
					outer.listView.showNoMoreData();
					outer.loading = true;

					// 合并列表
					outer.dataList.addAll(dataList);
					outer.adapter.replaceAll(outer.dataList);
					return;

				} else {
					// 合并列表
					outer.dataList.addAll(dataList);
					outer.adapter.replaceAll(outer.dataList);
					// page advances only when the response is full or page is still 1, so the next
					// load-more asks for the following page.
					outer.page++;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			String error = JsonUtils.getMessage(response);
			ToastUtil.show(outer.context, ErrorTextResolver.resolve(error));
		}
		outer.loadingLayout.showContent();
		outer.loadingLayout.setClickable(false);
	}

	/**
	 * 检查网络是否连接
	 */
	@Override
	public boolean onBeforeRequest(Request request, Context context) {
		// When offline, the error layout gets the no-network image and text before the
		// connectivity result is returned.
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
