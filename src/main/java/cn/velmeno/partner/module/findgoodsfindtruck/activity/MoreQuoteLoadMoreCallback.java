/*
 * Handles a load-more reply for MoreQuoteDriverActivity, appending each page to the
 * activity.quoteDrivers list set up by MoreQuoteDriverCallback and replacing the adapter's
 * contents with the whole list. isLoading is set false at the start of every reply, error or
 * offline check, and back to true only when a short page marks the end of the list. pageNumber
 * advances only after a full page is added.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.model.MoreQuoteDriver;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 获取更多司机报价列表
 */
class MoreQuoteLoadMoreCallback extends HttpCallback<String> {
    final MoreQuoteDriverActivity activity;

    MoreQuoteLoadMoreCallback(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.isLoading = false;
        ToastUtil.show(activity.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String json) {
        activity.listView.onRefreshComplete();
        // Cleared before the status check, so an error status or a parse failure also leaves
        // isLoading false.
        activity.isLoading = false;
        if (JsonUtils.parseStatus(json)) {
            Gson gson = new Gson();
            try {
                MoreQuoteDriver quoteDriver = gson.fromJson(json, MoreQuoteDriver.class);
                List<MoreQuoteDriver.Data.DriverQuoteList> driverQuotes = quoteDriver.data.driver_quote_list;

                // Example: with 20 entries shown and pageNumber 2, a reply of 7 entries shows 27,
                // switches the footer to no-more-data and keeps pageNumber at 2; a reply of 20
                // shows 40 and moves pageNumber to 3.
                if (activity.pageNumber > 1 && (driverQuotes.isEmpty() || driverQuotes.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.isLoading = true;
                    activity.quoteDrivers.addAll(driverQuotes);
                    activity.adapter.replaceAll(activity.quoteDrivers);
                    // Returning skips the showContent and setClickable(false) calls at the end of
                    // the method.
                    return;
                } else {
                    activity.quoteDrivers.addAll(driverQuotes);
                    activity.adapter.replaceAll(activity.quoteDrivers);
                    activity.pageNumber++;
                }
            } catch (Exception e) {
                // A parse failure is only logged and the method still ends by showing content.
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(json);
            ToastUtil.show(activity.context, ErrorMessages.getText(message));
        }
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isNetworkAvailable(activity.context);
        //当前没有网络提示
        if (!networkConnected) {
            activity.isLoading = false;
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
            activity.icon.setImageResource(2130837619);
            activity.hintText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return networkConnected;
    }
}
