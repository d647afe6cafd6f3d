/*
 * HTTP callback for the failed-offer screen's order-details request. It checks connectivity, then
 * on success parses the body with Gson and hands it to showDetails. The loading layout ends in
 * either the content view or a clickable error view, so a tap can retry.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.content.Context;

import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 加载运单详情回调
 *
 */
class OfferFailedDetailsCallback extends HttpCallback<String> {

    private final OfferFailedActivity activity;

    OfferFailedDetailsCallback(OfferFailedActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {

        // After a transport failure the error view is made clickable, which enables tap-to-reload.
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {

        // Availability is returned as is. The toast appears only when the network is down.
        boolean networkAvailable = NetworkUtil.isAvailable(this.activity.context);
        if (!networkAvailable) {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return networkAvailable;
    }

    @Override
    public void onSuccess(String body) {

        // A body whose status field is not a success goes to the error branch, even after a
        // successful HTTP call.
        if (JsonUtils.parseStatus(body)) {
            MyOrderDetails details = new Gson().fromJson(body, MyOrderDetails.class);

            // If showDetails throws on bad data, the user sees a data error toast and the screen
            // closes. The content view is still switched on afterwards.
            try {
                activity.showDetails(details);
            } catch (Exception e) {
                ToastUtil.show(this.activity.context, "运单数据异常");
                this.activity.finish();
            }

            this.activity.loadingLayout.showContent();
            // With content visible, taps on the layout are turned off so they no longer trigger a
            // reload.
            this.activity.loadingLayout.setClickable(false);
        } else {
            this.activity.loadingLayout.showError();
            this.activity.loadingLayout.setClickable(true);
            String message = JsonUtils.getMessage(body);
            // The server's message key is resolved into readable text for the toast.
            ToastUtil.show(this.activity.context, ErrorTextResolver.resolve(message));
            if ("status_error".equals(message)) {
                //运单状态错误,退出
                this.activity.finish();
            }
        }
    }
}
