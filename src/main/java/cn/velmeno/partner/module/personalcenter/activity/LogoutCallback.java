/*
 * Completes logout for SystemSettingsActivity. When the device is online, checkNetwork shows a
 * loading dialog in the activity's dialog field. onFailure dismisses it and shows a busy toast,
 * leaving the stored session as it was. onSuccess clears the stored token, sign and
 * profile-completed flag, finishes the settings screen and opens LoginActivity with
 * is_close_mainpage set.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.content.Intent;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.squareup.okhttp.Request;

/**
 * Logout callback.
 */
class LogoutCallback extends HttpCallback<String> {
    final SystemSettingsActivity activity;

    LogoutCallback(SystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (activity.dialog != null) activity.dialog.dismiss();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        // The body is never inspected, so any response delivered to onSuccess clears the local
        // session.
        if (activity.dialog != null) activity.dialog.dismiss();

        PreferenceHelper.getInstance().putString("token", "");
        PreferenceHelper.getInstance().putString("sign", "");
        PreferenceHelper.getInstance().putBoolean("is_personal_profile_completed", false);
        // finish only schedules closing, so startActivity below still runs on this activity.
        activity.finish();

        Intent intent = new Intent();
        intent.setClass(activity.context, LoginActivity.class);
        intent.putExtra("is_close_mainpage", true);
        activity.startActivity(intent);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.dialog = new LoadingDialog(activity, "退出登录中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
