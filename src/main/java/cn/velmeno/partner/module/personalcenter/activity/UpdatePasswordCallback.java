/*
 * Handles the password change request of UpdatePasswordActivity. When the device is online,
 * checkNetwork shows a cancelable loading dialog stored in the activity's loadingDialog field, and
 * both response handlers dismiss it when present. An accepted change shows a success toast and
 * closes the screen. A rejected one shows the server message mapped by ErrorMessages.resolve and
 * keeps the screen open.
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
 * Password modification callback.
 */
class UpdatePasswordCallback extends HttpCallback<String> {
    final UpdatePasswordActivity activity;

    UpdatePasswordCallback(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // loadingDialog is null when no online check created it, so it is checked before
        // dismissing.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (JsonUtils.parseStatus(body)) {
            ToastUtil.show(activity.context, "修改密码成功");
            // Exit after modification
            activity.finish();
        } else {
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.loadingDialog = new LoadingDialog(activity, "修改密码中");
            activity.loadingDialog.setCancelable(true);
            activity.loadingDialog.setCanceledOnTouchOutside(true);
            activity.loadingDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // False means no dialog was made and only the offline toast appeared.
        return isNetworkAvailable;
    }
}
