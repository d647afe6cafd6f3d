/*
 * Handles the first-page reply for MoreQuoteDriverActivity's quote list and sets the paging state
 * that MoreQuoteLoadMoreCallback continues from. onBefore returns the network check result and,
 * when offline, restores a clickable content layout with a network hint; onError stops the refresh
 * and marks the list as failed. onSuccess stores the parsed list in activity.quoteDrivers, then
 * picks one of four branches by pageNumber and list size, with 20 as the full-page size. Only the
 * last branch advances pageNumber.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MoreQuoteDriver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 获取更多报价司机回调
 */
class MoreQuoteDriverCallback extends HttpCallback<String> {
    final MoreQuoteDriverActivity activity;

    MoreQuoteDriverCallback(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String json) {
        activity.listView.onRefreshComplete();
        activity.loadingLayout.showContent();
        activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(json)) {
            Gson gson = new Gson();
            try {
                MoreQuoteDriver quoteDriver = gson.fromJson(json, MoreQuoteDriver.class);
                // quoteDrivers is replaced here, not appended to; the load-more callback later
                // appends further pages to this same list.
                activity.quoteDrivers = quoteDriver.data.driver_quote_list;
                //当首页没有数据的时候，清除adapter缓存的数据
                if ((activity.pageNumber == 1) && (activity.quoteDrivers.isEmpty())) {
                    activity.adapter.clear();
                }
                //显示空界面
                if (activity.pageNumber == 1 && activity.quoteDrivers.isEmpty()) {
                    // Returning here also skips setClickable(false) at the end, leaving the
                    // layout's clickable state unchanged.
                    activity.listView.showEmpty();
                    return;
                //首页数据不够
                } else if (activity.pageNumber == 1 && activity.quoteDrivers.size() < 20) {
                    // Example: page 1 with 12 entries shows those 12, sets isLoading true and
                    // keeps pageNumber at 1.
                    activity.isLoading = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.quoteDrivers);
                    activity.loadingLayout.showContent();
                    return;
                //加载更多数据为空或者数据不够
                } else if (activity.pageNumber > 1 && (activity.quoteDrivers.isEmpty() || activity.quoteDrivers.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.isLoading = true;
                    return;
                //加载更多数据
                } else {
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.quoteDrivers);
                    // Example: page 1 with 20 entries lands here, so the adapter holds 20 and
                    // pageNumber becomes 2.
                    activity.pageNumber++;
                }
            } catch (Exception e) {
                // A parse failure is only logged; control then falls through to
                // setClickable(false).
                e.printStackTrace();
            }
        //接口返回错误信息
        } else {
            String message = JsonUtils.getMessage(json);
            ToastUtil.show(activity.context, ErrorMessages.getText(message));
        }
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isNetworkAvailable(activity.context);
        //当前没有网络提示
        if (!networkConnected) {
            activity.loadingLayout.showContent();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
            activity.icon.setImageResource(2130837619);
            activity.hintText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return networkConnected;
    }
}
