/*
 * Handles the response for the first page of the address list. Before the request it checks
 * connectivity and switches the activity to an error state when offline; on failure it shows a
 * toast and error views. On success it replaces activity.addresses with the parsed list and fills
 * the adapter. It then uses a page size of 20 to decide whether paging has ended, setting
 * activity.loading to true when it has and advancing activity.currentPage only when a full page
 * arrives.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class MyAddressesFirstPageCallback extends HttpCallback<String> {
	final MyAddressesActivity activity;

	MyAddressesFirstPageCallback(MyAddressesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onBeforeRequest(Request request, Context ctx) {
		// The network check is returned to HttpCallback. When offline it shows the error layout,
		// makes that layout clickable and replaces the back image and title with a no-network
		// message.
		boolean status = NetworkUtil.isNetworkAvailable(this.activity.context);
		if(!status) {
			activity.loadingLayout.showError();
			activity.loadingLayout.setClickable(true);
			ToastUtil.show(activity.context,"网络连接失败，请检查一下网络设置");
			activity.backImage.setImageResource(R.drawable.no_network);
			activity.titleText.setText("网络连接失败，请检查一下网络设置");
		}
		return status;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		ToastUtil.show(activity.context,"系统繁忙，请稍后再试");
		activity.listView.onRefreshComplete();
		activity.listView.showLoadFailed();
		activity.loadingLayout.showError();
		activity.loadingLayout.setClickable(true);
	}
	@Override
	public void onSuccess(String result) {
		activity.listView.onRefreshComplete();
		activity.loadingLayout.showContent();
		// A false status sends the server message through ErrorMessages into a toast instead of
		// parsing the list.
		boolean flag = JsonUtils.parseStatus(result);
		if (flag) {
			Gson gson = new Gson();
			try {
				// activity.addresses is replaced rather than appended, so the next-page callback
				// later adds to this list.
				MyAddresses myAddresses = gson.fromJson(result,MyAddresses.class);
				//反序列化为对象
				activity.addresses = myAddresses.data.data;
				activity.adapter.clear();
				if (activity.currentPage == 1 && activity.adapter.getCount() == 0) {
					activity.adapter.clear();
				}
				// An empty first page shows the empty view and leaves the adapter cleared.
				if (activity.currentPage == 1 && activity.addresses.isEmpty()) {
					activity.listView.showEmpty();
					return;
				}
				//首页不足 20 条时，显示全部数据并结束分页
				if (activity.currentPage == 1 && activity.addresses.size() < 20) {
					// Example: a first page of 7 items shows all 7, marks the load complete and
					// sets loading to true, so currentPage stays 1.
					activity.listView.showLoadComplete();
					activity.loading = true;
					activity.adapter.clear();
					activity.adapter.addAll(activity.addresses);
					activity.loadingLayout.showContent();
					return;
				}
				// 后续页数据为空或不足 20 条时，分页结束
				if (activity.currentPage > 1 && (activity.addresses.isEmpty() || activity.addresses.size() < 20)) {
					// Reached only when currentPage is above 1: a page of 0 to 19 items ends
					// paging without adding those items to the adapter.
					activity.listView.showNoMoreData();
					activity.loading = true;
					return;
				}
				
				// A full page, for example 20 items on page 1, replaces the adapter contents and
				// moves currentPage to 2 for the next request.
				activity.adapter.clear();
				activity.adapter.addAll(activity.addresses);
				activity.currentPage++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String message = JsonUtils.getMessage(result);
			ToastUtil.show(activity.context, ErrorMessages.getText(message));
		}
		// Runs after a full page, a failed status or a parse error; the early returns above skip
		// it.
		activity.loadingLayout.setClickable(false);
	}


}
