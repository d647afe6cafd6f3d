/*
 * Handles the achievement request for MyAchievementActivity. onStart checks the network and shows
 * a cancelable loading dialog in activity.dialog, and both result callbacks dismiss it. A
 * successful status is parsed with Gson into MyAchievement: the nested data.data.data value is
 * kept on the activity, the whole object is bound to the views, and tab 1 is shown. Other statuses
 * show the server message mapped through ErrorMessages.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 我的成就页面HTTP回掉.
 */
class MyAchievementCallback extends HttpCallback<String> {
    final MyAchievementActivity activity;

    MyAchievementCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        if (activity.dialog != null) activity.dialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        if (activity.dialog != null) activity.dialog.dismiss();
        if (JsonUtils.parseStatus(response)) {
            MyAchievement data = new Gson().fromJson(response, MyAchievement.class);
            // If Gson yields null, nothing is bound and the screen keeps its previous data.
            if (data != null) {
                activity.achievementData = data.data.data;
                activity.bindData(data);
                activity.showTab(1);
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(message));
        }
    }

    @Override
    public boolean onStart(Request request, Context context) {
        boolean isConnect = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnect) {
            activity.dialog = new LoadingDialog(activity, "请求数据中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // When offline, activity.dialog is left as it was and no new dialog is shown.
        return isConnect;
    }
}
