/*
 * Handles the response for each later page of the address list. Its connectivity check and failure
 * handling match the first-page callback. On success it appends the parsed page to
 * activity.addresses and replaces the adapter contents with the whole accumulated list. A page
 * shorter than 20 items ends paging by showing no more data and setting activity.loading to true;
 * a full page advances activity.currentPage.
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

import java.util.ArrayList;

class MyAddressesNextPageCallback extends HttpCallback<String> {
	final MyAddressesActivity activity;
	
	MyAddressesNextPageCallback(MyAddressesActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public boolean onBeforeRequest(Request request, Context ctx) {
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
		boolean flag = JsonUtils.parseStatus(result);
		if(flag) {
            Gson gson = new Gson();
            try {
                MyAddresses response = gson.fromJson(result, MyAddresses.class);
                ArrayList<MyAddresses.Data.Data2> addresses = null;
                // The parsed list is cast to ArrayList; appending it depends on activity.addresses
                // already holding the earlier pages set by the first-page callback.
                addresses = (ArrayList) response.data.data;
                // 后续页数据为空或不足 20 条时，分页结束
                if (activity.currentPage > 1 && (addresses.isEmpty() || addresses.size() < 20)){
                    activity.listView.showNoMoreData();
                    activity.loading = true;
                    activity.addresses.addAll(addresses);
                    activity.adapter.replaceAll(activity.addresses);
                    return;
                }

                // A full page of 20 grows the list, for example from 20 to 40, and moves
                // currentPage from 2 to 3.
                activity.addresses.addAll(addresses);
                activity.adapter.replaceAll(activity.addresses);
                activity.currentPage++;
            } catch (Exception e) {
                e.printStackTrace();
            }
		}else{
			String message = JsonUtils.getMessage(result);
			ToastUtil.show(activity.context, ErrorMessages.getText(message));
		}
		// Runs after a full page, a failed status or a parse error; the early return above skips
		// it.
		activity.loadingLayout.showContent();
		activity.loadingLayout.setClickable(false);
	}
}
