/*
 * Callback for next-page requests on the system message screen. Its offline and failure handling
 * matches the first-page callback. On success it parses the page with Gson, appends it to the
 * activity's messages list and passes the whole list to the adapter with replaceAll. It then
 * either sets noMoreData after a short page or advances pageNumber, and loadNextPage checks these
 * on its next call.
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

import java.util.ArrayList;

class SystemMessageMoreCallback extends HttpCallback<String> {
    final MessageSystemActivity activity;

    SystemMessageMoreCallback(MessageSystemActivity activity1) {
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
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                MessageSystem messageSystem = gson.fromJson(s, MessageSystem.class);
                // A parse failure or a failed cast on this line lands in the catch below instead
                // of crashing the callback.
                ArrayList<MessageSystem.Data.SystemData> newMessages = (ArrayList<MessageSystem.Data.SystemData>) messageSystem.data.data;
                // On a page after the first, fewer than 20 rows ends paging. For example, 5 rows
                // are appended, the no-more-data footer shows and noMoreData blocks further
                // requests.
                if (activity.pageNumber > 1 && (newMessages.isEmpty() || newMessages.size() < 20)) {
                    activity.refreshListView.showNoMoreData();
                    activity.noMoreData = true;
                    activity.messages.addAll(newMessages);
                    activity.adapter.replaceAll(activity.messages);
                    // The return also skips the showContent and setClickable(false) calls at the
                    // end of the method.
                    return;
                } else {
                    // A full page, or any response while pageNumber is still 1, is appended and
                    // pageNumber advances by one.
                    activity.messages.addAll(newMessages);
                    activity.adapter.replaceAll(activity.messages);
                    activity.pageNumber++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }
        // Runs after a full page, an error status or a caught exception, so the layout always
        // leaves the loading state on those paths.
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        boolean network = NetworkUtil.isNetworkAvailable(activity.context);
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
