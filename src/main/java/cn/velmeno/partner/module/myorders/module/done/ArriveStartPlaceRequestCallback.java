package cn.velmeno.partner.module.myorders.module.done;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * Handles the order-details response for CommonDriverArriveStartPlaceActivity. Error states leave
 * the loading layout clickable so it can be tapped to retry.
 */
class ArriveStartPlaceRequestCallback extends HttpCallback<String> {
    final CommonDriverArriveStartPlaceActivity activity;

    ArriveStartPlaceRequestCallback(CommonDriverArriveStartPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            MyOrderDetails orderDetails = gson.fromJson(s, MyOrderDetails.class);
            // A fill failure shows a toast and closes the screen, but the loading layout below is
            // still hidden.
            try {
                activity.fillOrderDetails(orderDetails);
            } catch (Exception e) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            activity.loadingLayout.showContent();
            // After success the layout no longer takes taps, so it cannot trigger a retry.
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            String errorCode = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorMessages.resolve(errorCode));
            // Only "status_error" closes the screen. Other codes leave the error view up for a
            // retry.
            if ("status_error".equals(errorCode)) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        // Offline, only a toast is shown and the loading layout keeps its current state.
        if (!isNetworkAvailable) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
