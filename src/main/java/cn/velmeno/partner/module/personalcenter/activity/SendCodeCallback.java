/*
 * Handles the reply to sending an SMS verification code. With network, prepareRequest shows a
 * loading dialog in the activity's shared dialog field, and both reply paths dismiss it. On a
 * success status it starts the resend countdown on the send-code button and clears initialized
 * until CountdownFinishListener sets it again. It also watches the SMS store so
 * AutoFillCodeListener can fill in the received code.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.sms.SmsObserver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.SmsCodeTimer;

import com.squareup.okhttp.Request;

/*package*/class SendCodeCallback extends HttpCallback<String> {

	final RetrievePasswordActivity activity;

	SendCodeCallback(RetrievePasswordActivity activity) {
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
			// 设置初始化标志为不可读
			activity.initialized = false;
			// 倒计时60秒
			SmsCodeTimer timer = new SmsCodeTimer(activity.sendCodeButton, "重发", 60, 1);
			// 设置回调
			timer.setListener(new CountdownFinishListener(this));
			// 开始倒计时
			timer.start();
			activity.smsObserver = new SmsObserver(new Handler(), activity.context);
			activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, activity.smsObserver);
			activity.smsObserver.setListener(new AutoFillCodeListener(this));
			ToastUtil.show(activity.context, "验证码已发送，请注意查收");
		} else {
			String code = JsonUtils.getMessage(response);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(code));
		}
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (hasNetwork) {
			// The voice-code and reset-password callbacks use the same dialog field.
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
