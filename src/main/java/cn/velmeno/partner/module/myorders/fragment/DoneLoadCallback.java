/*
 * Handles the HTTP response for one page of done orders and feeds it into DoneFragment.
 * beforeRequest blocks the call when there is no network and shows the network error state.
 * onFailure shows a generic load failure. onSuccess parses the JSON with Gson, appends the rows to
 * fragment.orders, hands the whole list to the adapter and advances fragment.page. A page is taken
 * as 20 rows, so a short page after the first marks the end of the data.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.Arrival;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;

import java.util.ArrayList;

class DoneLoadCallback extends HttpCallback<String> {
    final DoneFragment fragment;

    DoneLoadCallback(DoneFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean beforeRequest(Request request, Context context) {
        // A false return from beforeRequest stops the request. The error layout is made clickable
        // and its icon and text switch to the network message.
        boolean is_connected = NetworkUtil.isConnected(fragment.context);
        if (!is_connected) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.emptyImage.setImageResource(R.drawable.network_ic);
            fragment.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return is_connected;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        // The refresh animation is stopped before the failure is shown, so the list does not stay
        // in its refreshing state.
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        fragment.listView.onRefreshComplete();
        // parseStatus judges success from the body. On a false status, the server message is
        // resolved into display text and toasted instead of parsing rows.
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                Arrival arrival = gson.fromJson(response, Arrival.class);
                @SuppressWarnings("unchecked")
                ArrayList<Arrival.Data.Data2> dataList = (ArrayList<Arrival.Data.Data2>) arrival.data.data;
                // A page after the first with fewer than 20 rows is treated as the last. For
                // example, page 3 with 7 rows appends them, shows the no-more-data footer, sets
                // the loading flag and returns. It does not bump page or switch the layout.
                if ((fragment.page > 1) &&
                        (dataList.isEmpty() || dataList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    fragment.orders.addAll(dataList);
                    fragment.adapter.replaceAll(fragment.orders);
                    return;
                } else {
                    // Page 1 of any size, or any full page of 20, is appended and page goes up by
                    // one, for example from 2 to 3. The next request then asks for the following
                    // page.
                    fragment.orders.addAll(dataList);
                    fragment.adapter.replaceAll(fragment.orders);
                    // 页号加1
                    fragment.page = fragment.page + 1;
                }
            } catch (Exception e) {
                // A parse error or a missing data object is only logged. Execution then continues
                // to the content switch below.
                e.printStackTrace();
            }
        } else {
            // 显示错误信息
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(msg));
        }
        // This is also reached when the status is false, so the loading overlay is cleared in both
        // cases.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

}
