/*
 * Runs when the resend countdown ends and sets the activity's initialized flag back to true, so
 * the phone watcher may enable the send-code button again.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import cn.velmeno.partner.util2.CountdownListener;

/**
 * 倒计时完成回调函数
 */
/*package*/class CountdownFinishListener implements CountdownListener {

	final SendCodeCallback callback;

	CountdownFinishListener(SendCodeCallback sendCodeCallback) {
		this.callback = sendCodeCallback;
	}

	@Override
	public void onCountdownFinished() {
		callback.activity.initialized = true;
	}
}
