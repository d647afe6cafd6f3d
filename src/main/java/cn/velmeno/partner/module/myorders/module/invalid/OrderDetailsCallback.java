/*
 * Handles the detail request made by CancelByPartnerActivity. onBeforeRequest checks connectivity,
 * onResponseSuccess parses the reply and calls showDetails, and onRequestFailed shows the error
 * state. After an error it makes loadingLayout clickable so a tap reaches ReloadClickListener, and
 * after success it makes the layout unclickable again.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * ----------------------------------------------Title：OrderDetailsCallback</br>
 * <p>
 * Description:网络请求的回调方法</br>
 * </p>
 */
class OrderDetailsCallback extends HttpCallback<String> {
    final CancelByPartnerActivity activity;

    OrderDetailsCallback(CancelByPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailed(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponseSuccess(String response) {
        // A reply that fails the status check shows the error view and a toast for its message.
        // The message status_error also finishes the screen.
        if (JsonUtils.parseStatus(response)) {
            MyOrderDetails info = new Gson().fromJson(response,MyOrderDetails.class);
            // Any exception from showDetails, such as one from a non-numeric flag, shows a toast
            // and finishes the activity. The content state is still set afterwards.
            try {
                activity.showDetails(info);
            } catch (Exception ex) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context,ErrorTextResolver.getErrorText(message));
            if ("status_error".equals(message)) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        // The connectivity result is returned to the HTTP layer, and a toast explains when it is
        // false.
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isConnected) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
