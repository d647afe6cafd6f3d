/*
 * Requests an SMS verification code for the phone-binding screen and prepares to receive it.
 * onStart checks connectivity and opens the shared loading dialog, which both completion handlers
 * dismiss. On a successful status it starts a resend countdown on the send button, watches the
 * device SMS store for the incoming code, and shows a toast; otherwise it toasts the resolved
 * server message.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.sms.SmsObserver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.SmsCodeTimer;

import com.squareup.okhttp.Request;

class SendSmsCallback extends HttpCallback<String> {
    final ChangeBundingPhoneActivity activity;

    SendSmsCallback(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception arg1) {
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
        boolean isSuccess = JsonUtils.parseStatus(response);

        if (isSuccess) {
            // Cleared before the countdown starts so PhoneNumberWatcher cannot re-enable the send
            // button mid-countdown; ResendCountdownListener sets it back when the timer finishes.
            activity.initialized = false;
            SmsCodeTimer timer = new SmsCodeTimer(activity.sendCodeButton, "重发", 60, 1);
            timer.setListener(new ResendCountdownListener(SendSmsCallback.this));
            timer.start();
            // Any observer left from an earlier send is unregistered first, so repeated sends
            // leave only one observer registered.
            if (activity.countdownHelper != null) {
                activity.getContentResolver().unregisterContentObserver(activity.countdownHelper);
            }
            activity.countdownHelper = new SmsObserver(new Handler(), activity.context);
            Uri uri = Uri.parse("content://sms/");
            activity.getContentResolver().registerContentObserver(uri, true, activity.countdownHelper);
            // Received codes are written into codeEdit through SmsCodeListener2.
            activity.countdownHelper.setListener(new SmsCodeListener2(SendSmsCallback.this));
            ToastUtil.show(activity.context, "验证码已发送，请注意查收");

        } else {
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }
    }

    @Override
    public boolean onStart(Request arg0, Context arg1) {

        boolean isOk = NetworkUtil.isNetworkAvailable(activity.context);

        if (isOk) {
            activity.dialog = new LoadingDialog(activity.context, "检验手机号中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isOk;
    }
}
