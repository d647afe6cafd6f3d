/*
 * Handles the response that loads an order and its driver quotes into the driver-choosing screen.
 * It switches the activity's loading layout between its retry and content states. A good status is
 * parsed with Gson into a FindTruckOrder; its quote list is stored on the activity before
 * showOrder renders the order. A bad status shows the resolved server message and leaves a
 * clickable retry view.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 加载运单及司机报价
 */
class LoadDriverOrderCallback extends HttpCallback<String> {

    final SelfOrderChooseDriverActivity activity;

    LoadDriverOrderCallback(SelfOrderChooseDriverActivity activity) {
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
            FindTruckOrder order = new Gson().fromJson(response, FindTruckOrder.class);
            // Any exception while reading order.data or while rendering, such as a null data
            // object, is reported as bad order data and closes the screen.
            try {
                //司机报价列表放在本页面的全局变量中
                this.activity.quoteList = order.data.driver_quote_list;
                //展示具体的运单 传递一个FindTruckOrder对象
                this.activity.showOrder(order);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this.activity.context, "运单数据异常");
                this.activity.finish();
            }
            this.activity.loadingLayout.showContent();
            // The layout is made non-clickable once content is shown, and clickable again on every
            // retry path, so taps reach it only while it offers a retry.
            this.activity.loadingLayout.setClickable(false);
            return;
        }
        this.activity.loadingLayout.showRetry();
        this.activity.loadingLayout.setClickable(true);
        String message = JsonUtils.getMessage(response);
        ToastUtil.show(this.activity.context, ErrorTextResolver.resolve(message));
        // Only the exact "status_error" message also closes the screen after the toast. Other
        // errors stay on the retry view.
        if ("status_error".equals(message)) {
            this.activity.finish();
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean b = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!b) {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return b;
    }
}
