/*
 * Handles the order-detail request for SelfOrderNoOfferActivity and moves its loadingLayout
 * between content and error states. Failure and an offline precheck both show a toast and leave
 * the layout in its clickable error state. On a success status, Gson parses the body into
 * FindGoodsOrder, the order id is stored in activity.orderId, and showOrder renders the order. Any
 * other status shows the error view with the resolved server message.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.app.ErrorTextResolver;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/** 获取订单详情回调 */
class NoOfferOrderCallback extends HttpCallback<String> {

    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferOrderCallback(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        // Clickable only while the error view is shown; success sets this back to false.
        activity.loadingLayout.setClickable(true);
    }


    @Override
    public void onSuccess(String response) {
        if (JsonUtils.parseStatus(response)) {
            FindGoodsOrder order = new Gson().fromJson(response, FindGoodsOrder.class);
            // The id read sits inside the try, so a missing data section or any exception from
            // showOrder ends in a toast and finish() instead of a crash.
            try {
                activity.orderId = order.data.id;

                activity.showOrder(order);
            } catch (Exception e) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            // This still runs after the catch branch has called finish(), since finish() does not
            // return from this method.
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
            // Only the exact status_error message closes the screen; any other error leaves the
            // error view up for a retry.
            if ("status_error".equals(message)) {
                activity.finish();
            }
        }

    }

    @Override
    public boolean onPrecheck(Request request, Context context) {
        // The network check is the precheck result; when offline a toast is shown and the
        // error view is shown for retry.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isNetworkAvailable) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
        }
        return isNetworkAvailable;
    }
}
