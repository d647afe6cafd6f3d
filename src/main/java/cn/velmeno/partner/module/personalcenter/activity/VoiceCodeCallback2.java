/*
 * Reports the voice verification code request of ChangeBundingPhoneActivity. When the device is
 * online, checkNetwork shows a loading dialog in the activity's dialog field. BindingPhoneCallback
 * writes to that same field, so whichever request checks the network last holds the reference. The
 * response handlers dismiss the dialog and toast either that the voice code was sent or the
 * resolved server message.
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

/**
 * Voice verification callback.
 */
class VoiceCodeCallback2 extends HttpCallback<String> {
    final ChangeBundingPhoneActivity activity;

    VoiceCodeCallback2(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (activity.dialog != null) activity.dialog.dismiss();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        if (activity.dialog != null) activity.dialog.dismiss();
        // Success only confirms the voice code was sent; the screen stays open so the code can be
        // entered.
        if (JsonUtils.parseStatus(body)) {
            ToastUtil.show(activity.context, "语音验证码已发送，请注意接听");
        } else {
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            // Unlike the other callbacks, this dialog is built on activity.context rather than on
            // the activity itself.
            activity.dialog = new LoadingDialog(activity.context, "检验手机号中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
