/*
 * Handles the order-message list response by writing directly into the activity's list view,
 * loading layout, adapter, orders, pageIndex and loadingMore fields. onBefore stops the request
 * when offline and shows a network error header. onError shows the failure state. onSuccess parses
 * the JSON with Gson and picks an outcome from pageIndex and the size of the returned page,
 * treating 20 records as a full page.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class OrderResponseCallback extends HttpCallback<String> {

    final MessageOrderActivity activity;

    OrderResponseCallback(MessageOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // The loading layout is left clickable on both failure paths, and onSuccess sets it back
        // to false.
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        activity.listView.onRefreshComplete();
        activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                MessageOrder msg = gson.fromJson(response, MessageOrder.class);
                // The record list sits three levels deep as data.data.data. A missing level
                // throws, and the catch below only prints the exception.
                activity.orders = msg.data.data.data;
                activity.adapter.clear();
                if (activity.pageIndex == 1 && activity.adapter.getCount() == 0) {
                    activity.adapter.clear();
                }
                // Example: on page 1, 0 records show the empty view, and 12 records fill the
                // adapter and set loadingMore. On page 2, 7 records show no-more-data and are not
                // added to the already cleared adapter. A full page of 20 replaces the adapter
                // contents and advances pageIndex.
                if (activity.pageIndex == 1 && activity.orders.isEmpty()) {
                    activity.listView.showEmpty();
                    return;
                } else if (activity.pageIndex == 1 && activity.orders.size() < 20) {
                    activity.listView.showLoadComplete();
                    activity.loadingMore = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.orders);
                    activity.loadingLayout.showContent();
                    return;
                } else if (activity.pageIndex > 1 && (activity.orders.isEmpty() || activity.orders.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.loadingMore = true;
                    return;
                } else {
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.orders);
                    activity.pageIndex++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String code = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getErrorText(code));
        }
        // Reached only after the full-page branch, a caught parse exception or a failed status,
        // because the early returns skip it.
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean result = NetworkUtil.isConnected(activity.context);
        if (! result) {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.headerIcon.setImageResource(R.drawable.bg_emptypage_net);
            activity.headerText.setText("网络连接失败，请检查一下网络设置");
        }
        return result;
    }
}
