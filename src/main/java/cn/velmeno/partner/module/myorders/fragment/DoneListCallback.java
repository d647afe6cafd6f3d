/*
 * Handles the HTTP result for one page of a DoneFragment's order list, updating that fragment's
 * list view, adapter, page counter and loading layout in place. checkNetwork reports whether the
 * device is online. onError handles a failed request. onResponse parses the body into an Arrival
 * and uses the page number and a page size of 20 to decide between an empty, final or further
 * page. The fragment's fields and views are dereferenced directly, so they must be non-null before
 * a request starts.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.Arrival;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 已完成列表回调
 */
class DoneListCallback extends HttpCallback<String> {

    final DoneFragment fragment;

    DoneListCallback(DoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A failed request shows a toast, marks the list as failed to load, and leaves the loading
        // layout in its clickable retry state.
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        // 重置列表界面
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();

        // 重置空视图界面
        fragment.loadingLayout.showRetry();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String response) {
        // 恢复列表界面
        fragment.listView.onRefreshComplete();

        // 恢复空视图状态
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.showContent();

        // parseStatus decides success. On failure, the server's message is translated through
        // ErrorMessages and shown as a toast.
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                Arrival arrival = gson.fromJson(response, Arrival.class);
                // The parsed page replaces fragment.orders, which every branch below reads.
                fragment.orders = arrival.data.data;

                // 强制清空ListView
                if (fragment.page == 1 && fragment.orders.isEmpty()) {
                    fragment.adapter.clear();
                }

                // 首页为空数据
                if (fragment.page == 1 && fragment.orders.isEmpty()) {
                    fragment.listView.showEmpty();
                    return;
                }

                // 首页不足20条
                if (fragment.page == 1 && fragment.orders.size() < 20) {
                    // Example: page 1 with 12 orders shows all 12, marks loading complete and sets
                    // fragment.loading to true. page stays at 1.
                    fragment.listView.showLoadComplete();
                    fragment.loading = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.orders);
                    fragment.loadingLayout.showContent();
                    return;
                }

                // 第2页以后为空或不足20条
                if (fragment.page > 1 && (fragment.orders.isEmpty() || fragment.orders.size() < 20)) {
                    // Example: page 3 with 5 orders only shows the no-more-data footer and sets
                    // fragment.loading. The adapter and the page counter are left as they are.
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    return;
                }

                // 首页不少于20条
                // 第2页以后不为空，数量大于等于20条
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.orders);
                // Only a page of at least 20 orders advances page. For example, page 1 with 20
                // orders moves it to 2.
                fragment.page++;
            } catch (Exception e) {
                // A parse failure is only printed, so the list keeps the refresh-complete and
                // content state set above.
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.translate(message));
        }
        // This line is reached only after the full-page branch, a caught exception or a failed
        // status. The early returns above leave the clickable flag as it was.
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // When offline, the retry view is shown and the empty view switches to the no-network
        // image and text. The false result is then handed back to the HTTP layer.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (!isNetworkAvailable) {
            fragment.loadingLayout.showRetry();
            fragment.loadingLayout.setClickable(true);

            // 弹出网络异常提示
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");

            // 检测网络时，如果没有网络，则主动设置界面图片和文字
            fragment.emptyImage.setImageResource(R.drawable.common_none_net);
            fragment.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }

}
