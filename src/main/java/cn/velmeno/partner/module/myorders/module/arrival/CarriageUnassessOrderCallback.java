/*
 * Callback for CarriageUnassessActivity's order-details request. It first gates the request on
 * connectivity. On a transport failure it shows the loading layout's error state. On a response it
 * parses the JSON status, then either builds MyOrderDetails with Gson and passes it to the
 * activity, or toasts the mapped error. It works directly on the activity's context and
 * loadingLayout fields, which must be initialised before the request starts.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class CarriageUnassessOrderCallback extends HttpCallback<String> {
    final CarriageUnassessActivity activity;

    CarriageUnassessOrderCallback(CarriageUnassessActivity carriageunassessactivity) {
        activity = carriageunassessactivity;
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // The check uses the activity's own context. When there is no network, a toast is shown
        // and false is returned to the HttpCallback caller.
        boolean flag = NetworkUtil.isNetworkAvailable(activity.context);
        if (!flag)
            ToastUtil.show(activity.context, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u8BBE\u7F6E");
        return flag;
    }

    @Override
    public void onFailure(Request arg1, Exception arg2) {
        // Transport failures show the error view and make the layout clickable again, so a tap on
        // it can be handled.
        ToastUtil.show(activity.context, "\u7CFB\u7EDF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        // Deserialisation only happens when the JSON status reports success. Any other status
        // takes the error path.
        if (JsonUtils.parseStatus(s)) {
            MyOrderDetails myorderdetails = (new Gson()).fromJson(s, MyOrderDetails.class);
            // Bad data that makes showOrderDetails throw becomes a toast plus finish, instead of
            // an uncaught exception.
            try {
                activity.showOrderDetails(myorderdetails);
            } catch (Exception exception) {
                ToastUtil.show(activity.context, "\u8FD0\u5355\u6570\u636E\u5F02\u5E38");
                activity.finish();
            }
            // Content is shown and clicks are turned off, so the content area no longer triggers
            // the error-state tap handling.
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(false);
            return;
        } else {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            // The server's message key goes through ErrorMessages to get the text the user sees.
            String s1 = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorMessages.getErrorText(s1));
            // Only "status_error" closes the screen. Other errors stay on the clickable error
            // view, ready for a retry.
            if ("status_error".equals(s1))
                activity.finish();
            return;
        }
    }
}
