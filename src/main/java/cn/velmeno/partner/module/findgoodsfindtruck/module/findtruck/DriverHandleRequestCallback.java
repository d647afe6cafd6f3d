/*
 * Handles the order-detail request of the driver-handling screen and moves the activity's loading
 * layout between its states. Before the request it checks the network. On a failed call it shows
 * an error state. On a response it checks the status, then either fills the screen through
 * showOrder or shows the server's message.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util.ResponseParser;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class DriverHandleRequestCallback extends HttpCallback<String> {
    final CarriageWaitDriverHandleActivity activity;

    DriverHandleRequestCallback(final CarriageWaitDriverHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A transport failure toasts a generic "system busy, try later" message. The loading
        // layout switches to its error view and becomes clickable.
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        //显示网络加载失败
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        // Reports connectivity to the caller and toasts the user to check their network settings
        // when there is none.
        boolean networkValid = NetworkUtil.isConnected(activity.context);
        if (!networkValid) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return networkValid;
    }

    @Override
    public void onResponse(String response) {
        // The status flag is parsed before the Gson mapping, so a failed response is never turned
        // into a FindTruckOrder.
        boolean execute = ResponseParser.parseStatus(response);
        if (execute) {
            //解析数据
            FindTruckOrder findTruckOrder = new Gson().fromJson(response, FindTruckOrder.class);
            try {
                // If showOrder throws, a "waybill data error" toast appears and the activity
                // finishes. The layout is still switched to content just below.
                activity.showOrder(findTruckOrder);
            } catch (Exception e) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            //更新视图
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            String message = ResponseParser.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
            // After the message is toasted, a "status_error" message also closes the screen. Any
            // other failure leaves the user on the error view.
            if ("status_error".equals(message)) {
                activity.finish();
            }
        }
    }
}
