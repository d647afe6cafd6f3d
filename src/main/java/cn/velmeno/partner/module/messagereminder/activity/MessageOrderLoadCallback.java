/*
 * Callback that loads one page of order messages into the activity's list. onBeforeRequest blocks
 * the request when offline and switches the loading layout and header to a no-network error.
 * onFailure shows an error state that can be tapped to retry. onSuccess parses the body with Gson,
 * appends the page to the activity's orders and refreshes the adapter. The activity's pageIndex
 * and loadingMore are changed here, so the next page request depends on this callback finishing.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class MessageOrderLoadCallback extends HttpCallback<String> {
    final MessageOrderActivity activity;

    MessageOrderLoadCallback(MessageOrderActivity activity2) {
        activity = activity2;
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
    public void onSuccess(String s) {
        // The pull indicator is stopped before anything else, so it ends for a success, an error
        // status and an unparseable body alike.
        activity.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                MessageOrder messageOrder = gson.fromJson(s, MessageOrder.class);
                ArrayList<MessageOrder.Data1.Data.OrderData> newCars = (ArrayList<MessageOrder.Data1.Data.OrderData>) messageOrder.data.data.data;
                // A page after the first with fewer than 20 rows is treated as the last one. For
                // example, with pageIndex 3 and 7 rows, the 7 are appended, the no-more-data
                // footer shows, loadingMore becomes true and pageIndex stays 3.
                if (activity.pageIndex > 1 && (newCars.isEmpty() || newCars.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.loadingMore = true;
                    activity.orders.addAll(newCars);
                    activity.adapter.replaceAll(activity.orders);
                    // This return also skips the showContent and setClickable(false) calls at the
                    // end of the method.
                    return;
                }
                // A full page, or any first page, is appended and pageIndex advances, for example
                // from 1 to 2.
                activity.orders.addAll(newCars);
                activity.adapter.replaceAll(activity.orders);
                activity.pageIndex += 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }
        // Reached after a full page, an error status or a parse error, so the layout leaves its
        // loading state and stops reacting to taps.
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
            activity.headerIcon.setImageResource(R.drawable.no_network);
            activity.headerText.setText("网络连接失败，请检查一下网络设置");
        }
        return network;
    }
}
