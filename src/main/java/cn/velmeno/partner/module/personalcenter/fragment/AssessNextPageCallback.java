/*
 * Handles paged assessment requests for UserAssessFragment. beforeRequest gates on connectivity,
 * then onError or onResponse updates the fragment's list view, loading layout, total, assessList,
 * page and endReached. Every outcome leaves the loading layout either showing an error and
 * clickable, or showing content and not clickable.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.DriverAssesses;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * Handles one page of a driver's assessments. Each successful page is appended to
 * fragment.assessList, and the whole list is passed to the adapter again.
 */
class AssessNextPageCallback extends HttpCallback<String> {

	final UserAssessFragment fragment;

	AssessNextPageCallback(UserAssessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request request, Exception e) {
		// onError leaves page and endReached as they were and adds no rows.
		ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
		// Both the refresh header and the load-more footer are stopped, since either gesture may
		// have sent this request.
		fragment.listView.onRefreshComplete();
		fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
	}

	@Override
	public void onResponse(String response) {
		fragment.listView.onRefreshComplete();
		// A false status shows the server message through ErrorMessages.getMessage and leaves the
		// list unchanged.
		if (JsonUtils.parseStatus(response)) {
			Gson gson = new Gson();
			// Parse or cast failures are only logged, and the layout still switches to content
			// below.
			try {
				DriverAssesses assess = gson.fromJson(response, DriverAssesses.class);
				// The total comes from whichever page arrived last.
				fragment.totalText.setText(assess.data.total);
				// A null assess_list throws at isEmpty below. The exception is caught, and page
				// and assessList stay unchanged.
				ArrayList<DriverAssesses.Data.Data2> tempList = (ArrayList<DriverAssesses.Data.Data2>) assess.data.assess_list;
				// After page 1, a page with fewer than 20 rows marks the end and page is not
				// advanced. A short first page never sets endReached here.
				if (fragment.page > 1 && (tempList.isEmpty() || tempList.size() < 20)) {
					// 所有请求都结束
					fragment.listView.showNoMoreData();
					// endReached is only ever set to true in this class, and nothing here clears
					// it.
					fragment.endReached = true;
                    fragment.assessList.addAll(tempList);
                    fragment.adapter.replaceAll(fragment.assessList);
					// The layout is switched to content here, since this return skips the code below.
					fragment.loadingLayout.showContent();
					fragment.loadingLayout.setClickable(false);
					return;
				}
                // Example: page 2 with 20 rows is appended and page becomes 3. Page 3 with 15 rows
                // takes the branch above, is appended, and page stays 3.
                fragment.assessList.addAll(tempList);
                fragment.adapter.replaceAll(fragment.assessList);
				fragment.page++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String error = JsonUtils.getMessage(response);
			ToastUtil.show(fragment.context, ErrorMessages.getMessage(error));
		}
        // Reached on success, on a failed parse and on a server error status.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
	}

	@Override
	public boolean beforeRequest(Request request, Context context) {
		// Returning false stops the request. The error layout is made clickable so a tap can
		// retry.
		boolean networkIsOk = NetworkUtil.isConnected(fragment.context);
		if (!networkIsOk) {
			fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
			ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
			// The error view pairs the load-failed image with the network message.
			fragment.errorImage.setImageResource(R.drawable.app_loadfailed);
			fragment.errorText.setText("网络连接失败，请检查一下网络设置");
		}
		return networkIsOk;
	}
}
