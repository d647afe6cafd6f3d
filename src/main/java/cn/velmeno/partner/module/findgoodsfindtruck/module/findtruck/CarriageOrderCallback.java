/*
 * Callback for the out-of-date order screen's detail request. A transport error or an unsuccessful
 * status toasts and leaves loadingLayout showing its error view, clickable. A successful status is
 * parsed into a FindTruckOrder and shown through showOrderDetail, then the content view appears.
 * checkNetwork stops the call early when the device is offline.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class CarriageOrderCallback extends HttpCallback<String> {
    final CarriageOutOfDateActivity activity;

    CarriageOrderCallback(CarriageOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        // The success test comes from the response body's status, not from the request finishing.
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            FindTruckOrder driverOrder = gson.fromJson(response, FindTruckOrder.class);
            // A failure while showing the order ends the screen with a data error toast, though
            // showContent is still called below.
            try {
                activity.showOrderDetail(driverOrder);
            } catch (Exception exception) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.resolve(message));
            // Only status_error finishes the activity; with other messages the user stays on the
            // error view.
            if ("status_error".equals(message)) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean result = NetworkUtil.isNetworkAvailable(activity.context);
        if (!result) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return result;
    }
}
