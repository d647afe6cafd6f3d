/*
 * Handles the reply to saving personal information. When the network is up, prepareRequest opens a
 * cancelable loading dialog, and both reply paths dismiss it. A success status shows a toast and
 * finishes the screen; an error status shows the message mapped from the response code.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

/*package*/class SaveInfoCallback extends HttpCallback<String> {

	final MyInformationActivity activity;

	SaveInfoCallback(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		// loadingDialog is set only in prepareRequest, so it can still be null here.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
	}

	@Override
	public void onSuccess(String response) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (JsonUtils.parseStatus(response)) {
			ToastUtil.show(activity.context, "保存资料成功");
			activity.finish();
		} else {
			String code = JsonUtils.getMessage(response);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(code));
		}
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (hasNetwork) {
			activity.loadingDialog = new LoadingDialog(activity, "保存资料中");
			// The dialog can be closed by the back key or by touching outside it.
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.setCanceledOnTouchOutside(true);
			activity.loadingDialog.show();
		} else {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		// Returns false, after a toast, when no network is available.
		return hasNetwork;
	}
}
