/*
 * Callback for first-page requests on the system message screen. onBeforeRequest blocks the
 * request when offline and shows the no-network error. onFailure shows an error state that can be
 * tapped to retry. onSuccess parses the body with Gson, replaces the activity's messages with the
 * received page, and then chooses between the empty view, a single short page, and a full page
 * that advances pageNumber.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.MessageSystem;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class SystemMessageLoadCallback extends HttpCallback<String> {
    final MessageSystemActivity activity;

    SystemMessageLoadCallback(MessageSystemActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.refreshListView.onRefreshComplete();
        activity.refreshListView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        activity.refreshListView.onRefreshComplete();
        // Content is shown as soon as any response arrives, before the status is checked, so an
        // error status also ends the loading state.
        activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                MessageSystem messageSystem = gson.fromJson(s, MessageSystem.class);
                // The parsed page replaces the activity's messages list, which
                // SystemMessageMoreCallback later appends to.
                activity.messages = messageSystem.data.data;
                activity.adapter.clear();
                if (activity.pageNumber == 1 && activity.adapter.getCount() == 0) {
                    activity.adapter.clear();
                }
                // With no rows on page one, the list shows its empty view and the adapter stays
                // cleared; the return skips setClickable(false).
                if (activity.pageNumber == 1 && (activity.messages.isEmpty())) {
                    activity.refreshListView.showEmpty();
                    return;
                } else if (activity.pageNumber == 1 && (activity.messages.size() < 20)) {
                    activity.refreshListView.showLoadComplete();
                    activity.noMoreData = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.messages);
                    activity.loadingLayout.showContent();
                    return;
                } else if ((activity.pageNumber > 1) && (activity.messages.isEmpty() || activity.messages.size() < 20)) {
                    activity.refreshListView.showNoMoreData();
                    activity.noMoreData = true;
                    return;
                } else {
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.messages);
                    activity.pageNumber++;
                }
            } catch (Exception e) {
                // Parse and cast errors are printed, and the method then falls through to make the
                // layout non-clickable.
                e.printStackTrace();
            }
        } else {
            String msg = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }
        // Reached after a full page, an error status or a caught exception, so taps on the layout
        // no longer start a reload.
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        boolean network = NetworkUtil.isNetworkAvailable(activity.context);
        // When offline, the error view is made tappable and given the no-network icon and text, so
        // a tap can retry once the connection returns.
        if (!network) {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.errorImage.setImageResource(R.drawable.no_network);
            activity.errorText.setText("网络连接失败，请检查一下网络设置");
        }
        return network;
    }
}
