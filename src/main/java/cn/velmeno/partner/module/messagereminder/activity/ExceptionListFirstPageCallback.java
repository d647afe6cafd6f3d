/*
 * Handles the response for the first page of exception waybill messages and keeps the activity's
 * paging state in step. onBeforeRequest shows the error layout, a toast and header text when
 * offline, and returns the availability check. onSuccess parses the body with Gson into
 * MessageOrder, stores the list in activity.orders, and then chooses an empty view, a single short
 * page marked complete, or a full page that advances pageIndex. Failures and failing statuses
 * surface as toasts. loadingLayout is made clickable on errors and not clickable after a handled
 * response that reaches the end.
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

class ExceptionListFirstPageCallback extends HttpCallback<String> {
    final MessageExceptionActivity activity;

    ExceptionListFirstPageCallback(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        // Leaves the error layout clickable; a later success that reaches the end turns this off.
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        activity.listView.onRefreshComplete();
        // Content is shown before the status check, so a failing status leaves the previous
        // adapter contents on screen.
        activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                MessageOrder orderRelated = gson.fromJson(response, MessageOrder.class);

                // Malformed JSON, or a null anywhere along data.data.data, throws into the catch
                // below, which only prints the stack trace.
                activity.orders = orderRelated.data.data.data;
                activity.adapter.clear();

                if (activity.pageIndex == 1 && activity.adapter.getCount() == 0) {
                    activity.adapter.clear();
                }
                // The empty-first-page case returns early and skips the setClickable(false) at the
                // end.
                if (activity.pageIndex == 1 && activity.orders.isEmpty()) {
                    activity.listView.showEmpty();
                    return;
                }
                // a page with fewer than 20 items is the last one
                if (activity.pageIndex == 1 && activity.orders.size() < 20) {
                    // For example, 7 orders on page 1 show those 7 with a completed footer, and
                    // pageIndex stays 1.
                    activity.listView.showLoadComplete();
                    activity.loadingMore = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.orders);
                    activity.loadingLayout.showContent();
                    return;
                }
                // Reached when pageIndex is not 1 or page 1 held 20 or more items; a short later
                // page only shows the no-more footer and leaves the adapter as cleared above.
                if (activity.pageIndex > 1 && (activity.orders.isEmpty() || activity.orders.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.loadingMore = true;
                    return;
                }
                activity.adapter.clear();
                activity.adapter.addAll(activity.orders);
                // For example, a full page of 20 on page 1 fills the adapter and moves pageIndex
                // to 2.
                activity.pageIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.resolve(message));
        }
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isNetAvailable) {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            // The header icon and text repeat the offline state alongside the toast.
            activity.headerIcon.setImageResource(2130837619);
            activity.headerText.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;
    }
}
