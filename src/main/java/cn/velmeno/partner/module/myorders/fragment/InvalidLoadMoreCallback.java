/*
 * Handles the HTTP response for one page of invalid orders and adds it to InvalidFragment's list.
 * beforeRequest returns false when offline and switches the layout to its network error state.
 * onFailure shows a busy message and a failed footer. onSuccess parses the Gson model, appends the
 * rows to fragment.dataList, refreshes the adapter with the whole list and advances page. A page
 * holds up to 20 rows, so a short later page ends the data.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.Invalid;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;

import java.util.ArrayList;

class InvalidLoadMoreCallback extends HttpCallback<String> {

    final InvalidFragment fragment;

    InvalidLoadMoreCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean beforeRequest(Request request, Context context) {
        // The network check runs before any request is sent. When it fails, the icon and empty
        // text show the network message and the error layout becomes clickable.
        boolean is_connected = NetworkUtil.isConnected(fragment.context);
        if (!is_connected) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.imageView.setImageResource(R.drawable.network_ic);
            fragment.emptyTextView.setText("网络连接失败，请检查一下网络设置");
        }
        return is_connected;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        // The refresh animation is stopped first so a failed load does not leave the list
        // spinning.
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        fragment.listView.onRefreshComplete();
        // A false status skips parsing entirely and toasts the server's message after it passes
        // through ErrorTextResolver.
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                @SuppressWarnings("unchecked")
                ArrayList<Invalid.Data.Data2> dataList = (ArrayList<Invalid.Data.Data2>) gson.fromJson(response, Invalid.class).data.data;
                // After page 1, a page of fewer than 20 rows is the last one. For example, page 4
                // with 5 rows appends them, shows the no-more-data footer, sets the loading flag
                // and returns without advancing page.
                if ((fragment.page > 1) &&
                        (dataList.isEmpty() || dataList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    fragment.dataList.addAll(dataList);
                    fragment.adapter.replaceAll(fragment.dataList);
                    return;
                } else {
                    // The whole accumulated list is handed to the adapter after appending. For
                    // example, 40 held rows plus 20 new ones give 60, and page moves from 3 to 4.
                    fragment.dataList.addAll(dataList);
                    fragment.adapter.replaceAll(fragment.dataList);
                    // 页号加1
                    fragment.page = fragment.page + 1;
                }
            } catch (Exception e) {
                // Any parse error, including a missing data object, is only logged. The layout
                // still switches to content below.
                e.printStackTrace();
            }
        } else {
            // 显示错误信息
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(msg));
        }
        // This runs after a successful page or a false status alike, which clears the loading
        // overlay.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

}
