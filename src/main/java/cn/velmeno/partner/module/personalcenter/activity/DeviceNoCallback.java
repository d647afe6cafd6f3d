/*
 * HTTP callback for a LoginActivity request. onStart reports connectivity and toasts when offline,
 * onFailure toasts a busy message, and a successful response is ignored.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

class DeviceNoCallback extends HttpCallback<String> {
    final LoginActivity activity;

    DeviceNoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public boolean onStart(Request request, Context context) {
        // The request and context arguments are not consulted. Connectivity is checked through the
        // activity's own context.
        boolean isConnect = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isConnect) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnect;
    }
}
