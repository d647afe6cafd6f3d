/*
 * Handles each further page of exception waybill messages by appending it to activity.orders and
 * pushing the whole list to the adapter with replaceAll. When pageIndex > 1, a page shorter than
 * 20, including an empty one, is still appended, then marks the end with showNoMoreData and sets
 * loadingMore. Otherwise pageIndex advances. Offline and failure handling mirror the first-page
 * callback, including the clickable error layout.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class ExceptionListNextPageCallback extends HttpCallback<String> {

    final MessageExceptionActivity activity;

    ExceptionListNextPageCallback(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        activity.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(response)) {

            Gson gson = new Gson();
            try {
                MessageOrder orderRelated = gson.fromJson(response, MessageOrder.class);
                // Parse errors, a null along data.data.data or a failed cast all end in the catch,
                // which only logs.
                ArrayList<MessageOrder.Data1.Data.OrderData> orders = (ArrayList<MessageOrder.Data1.Data.OrderData>) orderRelated.data.data.data;
                // For example, pageIndex 3 with 12 items appends the 12, shows no more data and
                // keeps pageIndex at 3. With pageIndex 1 this check is skipped, so even a short
                // page advances the index.
                if (activity.pageIndex > 1 && (orders.isEmpty() || orders.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.loadingMore = true;
                    // activity.orders must already be non-null from an earlier page; if it is
                    // null, addAll throws into the catch.
                    activity.orders.addAll(orders);
                    activity.adapter.replaceAll(activity.orders);
                    return;
                }
                activity.orders.addAll(orders);
                activity.adapter.replaceAll(activity.orders);
                activity.pageIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.resolve(message));
        }
        // Reached after a full page, a failing status or a caught exception; the short-page return
        // above skips it.
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isNetAvailable) {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.headerIcon.setImageResource(2130837619);
            activity.headerText.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;

    }
}
