/*
 * HTTP callback for a retrieve-password request whose reply needs no handling. A successful
 * response is ignored, a failure shows a busy toast, and prepareRequest checks the network first.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.squareup.okhttp.Request;

/*package*/class ErrorOnlyCallback extends HttpCallback<String> {

	final RetrievePasswordActivity activity;

	ErrorOnlyCallback(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		ToastUtil.show(activity, "系统繁忙，请稍后再试");
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (!hasNetwork) {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		return hasNetwork;
	}
}
