/*
 * Loads the order detail for the refuse screen. onBefore shows a toast and returns false when no
 * network is available. onSuccess parses a good status into a FindGoodsOrder, records its id on
 * the activity and renders it. Both the failure path and the bad-status path switch the loading
 * layout to a clickable retry state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class LoadGoodsOrderCallback extends HttpCallback<String> {
    final SelfOrderDriverRefuseActivity activity;

    LoadGoodsOrderCallback(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        this.activity.loadingLayout.showRetry();
        this.activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        if (JsonUtils.parseStatus(response)) {
            FindGoodsOrder order = (FindGoodsOrder) new Gson().fromJson(response, FindGoodsOrder.class);
            try {
                // orderId is stored before showOrder runs, so it is already set during rendering.
                // A null data object throws here and takes the catch path.
                this.activity.orderId = order.data.id;
                this.activity.showOrder(order);
            } catch (Exception e) {
                // Unlike the driver-quote loader, this catch does not print the exception. It only
                // shows a toast and closes the screen.
                ToastUtil.show(this.activity.context, "运单数据异常");
                this.activity.finish();
            }
            this.activity.loadingLayout.showContent();
            this.activity.loadingLayout.setClickable(false);
            return;
        }
        this.activity.loadingLayout.showRetry();
        this.activity.loadingLayout.setClickable(true);
        String message = JsonUtils.getMessage(response);
        ToastUtil.show(this.activity.context, ErrorTextResolver.resolve(message));
        // Only the exact "status_error" message closes the screen. Any other error leaves the
        // retry view in place.
        if ("status_error".equals(message)) {
            this.activity.finish();
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean flag = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!flag) {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return flag;
    }
}
