/*
 * Handles the response to rebinding the account's phone number from ChangeBundingPhoneActivity.
 * When the device is online, checkNetwork shows a loading dialog in the activity's dialog field,
 * and both response handlers dismiss it. An accepted rebind clears the stored token, sign and
 * profile-completed flag, then sends the user to LoginActivity. A rejected rebind only shows the
 * resolved server message.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.content.Intent;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.squareup.okhttp.Request;

class BindingPhoneCallback extends HttpCallback<String> {
    final ChangeBundingPhoneActivity activity;

    BindingPhoneCallback(ChangeBundingPhoneActivity activity) {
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
        if (JsonUtils.parseStatus(body)) {
            ToastUtil.show(activity.context, "重新绑定成功");
            // A blank token and sign plus a false profile flag leave an empty stored session
            // behind the rebind.
            PreferenceHelper.getInstance().putString("token", "");
            PreferenceHelper.getInstance().putString("sign", "");
            PreferenceHelper.getInstance().putBoolean("is_personal_profile_completed", false);

            // finish only schedules the activity to close, so the activity can still build and
            // start the login intent afterwards.
            activity.finish();
            Intent intent = new Intent();
            intent.setClass(activity.context, LoginActivity.class);
            // is_close_mainpage=true is handed to LoginActivity; what it does is decided there.
            intent.putExtra("is_close_mainpage", true);
            activity.startActivity(intent);
        } else {
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.dialog = new LoadingDialog(activity, "重新绑定中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
