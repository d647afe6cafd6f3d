package cn.velmeno.partner.module.myorders.module.done;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MonitorInfo;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * Handles the monitor-info response for FollowingActivity. Every path hides the spinner, so it
 * never stays on screen.
 */
class FollowingRequestCallback extends HttpCallback<String> {
    final FollowingActivity activity;

    FollowingRequestCallback(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.loadingLayout.showContent();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String s) {
        activity.loadingLayout.showContent();
        // Gson parsing runs only after the status check passes.
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            MonitorInfo monitorInfo = gson.fromJson(s, MonitorInfo.class);
            activity.showMonitorInfo(monitorInfo);
        } else {
            // On an error status the screen stays open and only the resolved message is shown.
            String errorCode = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorMessages.resolve(errorCode));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        // Returning false reports that no network is available. The spinner is hidden here because
        // no other callback follows from this path.
        if (!isNetworkAvailable) {
            activity.loadingLayout.showContent();
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
