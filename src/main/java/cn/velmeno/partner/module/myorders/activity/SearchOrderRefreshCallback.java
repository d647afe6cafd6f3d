/*
 * Handles the reply to a first-page or refresh search. onSuccess checks the status field, parses
 * the body with Gson and picks a branch from pageNo and the row count, where 20 rows count as a
 * full page. Request failures and a missing network leave loadingLayout in a clickable error
 * state.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Context;
import android.view.View;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * Handles a first-page or refresh response: the parsed results replace activity.orderList rather than
 * being appended to it.
 */
class SearchOrderRefreshCallback extends HttpCallback<String> {
    private final SearchOrderActivity activity;

    SearchOrderRefreshCallback(final SearchOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        activity.listView.onRefreshComplete();
        // Content is shown before parsing, so the early returns below still leave it visible.
        activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                SearchOrder order = gson.fromJson(s, SearchOrder.class);
                activity.orderList = order.data.data;
                if (activity.pageNo == 1 && activity.adapter.getCount() != 0)
                    activity.adapter.clear();
                //第一页空值处理
                if (activity.pageNo == 1 && activity.orderList.isEmpty()) {
                    // Example: pageNo 1 and zero rows shows the empty state and returns before
                    // setClickable(false) runs.
                    activity.listView.showEmpty();
                    //没有数据，直接显示提醒界面
                    activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else if (activity.pageNo == 1 && activity.orderList.size() < 20) {//第一页需要判断总数
                    // Example: pageNo 1 and 12 rows fills the adapter with those 12, sets
                    // loadingMore and leaves pageNo at 1.
                    activity.listView.showNoMoreData();
                    activity.listView.showLoadComplete();
                    activity.loadingMore = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.orderList);
                    activity.loadingLayout.showContent();
                    return;
                } else if (activity.pageNo > 1 && (activity.orderList.isEmpty()
                        || activity.orderList.size() < 20)) {
                    //很幸运，下一页就已经没有数据了
                    activity.listView.showNoMoreData();
                    // A short page at pageNo above 1 only updates the footer and loadingMore; the
                    // adapter keeps its previous rows.
                    activity.loadingMore = true;
                    return;
                } else {
                    // Example: 20 rows at pageNo 1 are shown and pageNo becomes 2.
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.orderList);
                    // Only a full page of 20 or more rows advances pageNo.
                    activity.pageNo++;
                }
            } catch (Exception ex) {
                // Parse errors are only logged and fall through to setClickable(false); if one
                // comes after the adapter was cleared, the adapter stays empty.
                ex.printStackTrace();
            }
        } else {
            final String message = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
        }
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // Uses the activity's context rather than the argument; when offline, the layout, a toast
        // and the header text and image report the failure before false is returned.
        boolean result = NetworkUtil.isNetworkAvailable(activity.context);
        if (!result) {
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.headerImage.setImageResource(2130837619);
            activity.headerText.setText("网络连接失败，请检查一下网络设置");
        }
        return result;
    }
}
