/*
 * Handles the reply to the device-registration post: a failed request or an unreachable network
 * shows a toast, and a successful result is ignored.
 */
package cn.velmeno.partner.module.main;

import android.content.Context;

import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

/**
 * @ClassName: DeviceRegisterCallback
 * @Description: 注册回调
 */
class DeviceRegisterCallback extends HttpCallback<String> {
    private final MainActivity activity;

    DeviceRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // Uses the activity's context, not the one passed in, and returns false after the toast
        // when the network is down.
        boolean reachable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!reachable) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return reachable;
    }
}
