/*
 * Takes a code read from an incoming SMS and writes it into the retrieve-password screen's
 * verification field, reaching the activity through the send-code callback.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import cn.velmeno.partner.module.sms.SmsCodeListener;

/**
 * 短信拦截器回调函数
 */
/*package*/class AutoFillCodeListener implements SmsCodeListener {

	final SendCodeCallback callback;

	AutoFillCodeListener(SendCodeCallback sendCodeCallback) {
		this.callback = sendCodeCallback;
	}

	@Override
	public void onCodeReceived(String code) {
		callback.activity.verifyCodeEditText.setText(code);
	}
}
