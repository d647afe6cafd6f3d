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
 * Handles a next-page response: the new rows are appended to activity.orders, and the adapter is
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
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadMoreView.stopLoading();
        activity.loadMoreView.showLoadError();
        activity.refreshView.hideLoading();
        activity.refreshView.setClickable(true);
    }

    @Override
    public void onSuccess(String s) {
        activity.loadMoreView.stopLoading();
        if (JsonUtils.parseStatus(s)) {
            Gson gson = new Gson();
            try {
                SearchOrder order = gson.fromJson(s, SearchOrder.class);
                // This cast needs the parsed list to be an ArrayList; otherwise the
                // ClassCastException is caught and printed below.
                ArrayList<SearchOrder.Data.Data2> os = (ArrayList<SearchOrder.Data.Data2>) order.data.data;

                //下一页已经没有数据
                if (activity.pageIndex > 1 && (os.isEmpty() || os.size() < 20)) {
                    activity.loadMoreView.showNoMore();
                    activity.noMoreData = true;
                    activity.orders.addAll(os);
                    activity.adapter.replaceAll(activity.orders);
                    // Returning here skips the showLoaded and setClickable(false) calls at the
                    // end.
                    return;
                } else {
                    activity.orders.addAll(os);
                    activity.adapter.replaceAll(activity.orders);
                    // pageIndex grows only after a page of 20 or more rows, or after any page
                    // while pageIndex is 1.
                    activity.pageIndex++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            final String message = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
        }
        activity.refreshView.showLoaded();
        activity.refreshView.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean result = NetworkUtil.isNetworkAvailable(activity.context);
        if (!result) {
            activity.refreshView.hideLoading();
            activity.refreshView.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.errorImage.setImageResource(2130837619);
            activity.errorText.setText("网络连接失败，请检查一下网络设置");
        }
        return result;
    }
}
