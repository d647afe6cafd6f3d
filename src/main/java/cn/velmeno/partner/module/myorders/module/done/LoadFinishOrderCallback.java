/*
 * Handles the order-details reply for the load-finish screen and moves its loading layout between
 * the error and content states. checkNetwork reports whether a connection is available, and when
 * none is, it shows a toast and the error state. If a reply's status parses as true, Gson turns it
 * into MyOrderDetails and it goes to the activity's showOrderDetails. Any other reply, and any
 * transport failure, shows the error state and makes the layout clickable.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class LoadFinishOrderCallback extends HttpCallback<String> {

    final CommonLoadFinishActivity activity;
    LoadFinishOrderCallback(CommonLoadFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showError();
        // Clicks are turned on only in error states, so taps on the loading layout reach its
        // listener only when another load is wanted.
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {

        if(JsonUtils.parseStatus(s)) {

            final Gson gson = new Gson();
            final MyOrderDetails details = gson.fromJson(s, MyOrderDetails.class);

            // Any exception while binding is treated as bad order data: the user gets a toast and
            // the screen finishes instead of showing half-filled fields.
            try {
                activity.showOrderDetails(details);
            } catch (Exception e) {
                ToastUtil.show(activity.context, "运单数据异常");
                activity.finish();
            }

            // This still runs after the catch branch has called finish, so a closing activity also
            // switches to content.
            activity.loadingLayout.showContent();
            // Turning clicks off keeps taps on the loaded content from reaching the loading
            // layout's listener.
            activity.loadingLayout.setClickable(false);
        } else {

            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);

            final String err = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorMessages.getErrorText(err));
            // Only the "status_error" message closes the screen. Other messages leave it open in
            // the clickable error state.
            if("status_error".equals(err)) {
                activity.finish();
            }
        }

    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        final boolean result = NetworkUtil.isNetworkAvailable(activity.context);
        if (!result) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
        }
        return result;
    }
}
