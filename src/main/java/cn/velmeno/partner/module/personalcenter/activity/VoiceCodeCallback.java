/*
 * Handles the reply to a voice verification-code request. With network it shows a loading dialog
 * in the activity's shared dialog field, which either reply path dismisses. The outcome is
 * reported only by toast, with no countdown or SMS watching.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

/*package*/class VoiceCodeCallback extends HttpCallback<String> {

	final RetrievePasswordActivity activity;

	VoiceCodeCallback(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
	}

	@Override
	public void onSuccess(String response) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		if (JsonUtils.parseStatus(response)) {
			ToastUtil.show(activity.context, "语音验证码已发送，请注意接听");
		} else {
			// Unlike the other callbacks, an error status shows a fixed message instead of one
			// mapped from the response code.
			ToastUtil.show(activity.context, "请求语音验证码失败");
		}
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		// Returns false after a toast when there is no network, and no dialog is created in that
		// case.
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (hasNetwork) {
			activity.dialog = new LoadingDialog(activity.context, "检验手机号码中");
			activity.dialog.setCancelable(true);
			activity.dialog.setCanceledOnTouchOutside(true);
			activity.dialog.show();
		} else {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		return hasNetwork;
	}
}
