/*
 * Handles the order-detail request of the arrival-inspection screen. onBefore checks connectivity
 * first. onSuccess parses the JSON into MyOrderDetails and hands it to the activity. Every failure
 * path switches the activity's shared loading layout to its error state.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;

import cn.velmeno.partner.model.MyOrderDetails;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;

/**
 * 车到验货Activity数据获取回调类
 */
class SelfToCheckDetailCallback extends HttpCallback<String> {

    final SelfToCheckActivity activity;


    SelfToCheckDetailCallback(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        // The layout is clickable only in the error states and is made unclickable once content is
        // shown.
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        if (JsonUtils.parseStatus(response)) {
            // Gson parsing runs only after parseStatus accepts the response, so an error reply is
            // never bound as order data.
            MyOrderDetails myOrderDetails = new Gson().fromJson(response, MyOrderDetails.class);
            try {
                activity.showOrderDetails(myOrderDetails);
            } catch (Exception e) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            // The server's message tag is mapped to display text; only the tag status_error also
            // closes the screen.
            String tag = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(tag));
            if ("status_error".equals(tag)) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean onBefore(final Request request, final Context context) {
        // When offline it shows a toast and returns false; the connectivity result is what the
        // hook hands back to HttpCallback.
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isConnected) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
