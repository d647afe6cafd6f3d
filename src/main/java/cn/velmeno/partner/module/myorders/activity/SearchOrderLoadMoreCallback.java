/*
 * Handles the reply to a next-page search request. onSuccess checks the status field, parses the
 * body with Gson and adds the rows to the list; a reply under 20 rows while pageNo is above 1 ends
 * paging. Request failures and a missing network leave loadingLayout in a clickable error state.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * Handles a next-page response: the new rows are appended to activity.orderList, and the adapter is
 * refilled from that whole list.
 */
class SearchOrderLoadMoreCallback extends HttpCallback<String> {
    private final SearchOrderActivity activity;

    SearchOrderLoadMoreCallback(final SearchOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A failed request stops the refresh indicator and marks the footer as failed; orderList
        // and pageNo stay as they were.
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        activity.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                SearchOrder order = gson.fromJson(s, SearchOrder.class);
                // A null order or data field, or malformed JSON, throws before any rows are added
                // and ends in the catch, so orderList is left untouched.
                ArrayList<SearchOrder.Data.Data2> os = (ArrayList<SearchOrder.Data.Data2>) order.data.data;

                //下一页已经没有数据
                if (activity.pageNo > 1 && (os.isEmpty() || os.size() < 20)) {
                    // Example: pageNo 3 with a 7-row reply shows the no-more-data footer, sets
                    // loadingMore, appends the 7 rows and keeps pageNo at 3.
                    activity.listView.showNoMoreData();
                    activity.loadingMore = true;
                    activity.orderList.addAll(os);
                    activity.adapter.replaceAll(activity.orderList);
                    // Returning here skips the showContent and setClickable(false) calls at the
                    // end.
                    return;
                } else {
                    activity.orderList.addAll(os);
                    activity.adapter.replaceAll(activity.orderList);
                    // pageNo grows only after a page of 20 or more rows, or after any page
                    // while pageNo is 1.
                    activity.pageNo++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            final String message = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
        }
        // Reached after the else branch, a failed status or a caught exception, so the content
        // view returns even when nothing was added.
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // Uses the activity's context, not the argument; when offline, the layout, a toast and the
        // header all report the failure before false is returned.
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
