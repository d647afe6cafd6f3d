/*
 * HTTP callback that appends the next page of exception orders to the fragment's list. It checks
 * connectivity first; on success it parses the JSON with Gson, appends the items to the shared
 * fragment.orders and refreshes the adapter with the whole list. fragment.page advances only after
 * a batch of 20 or more; a shorter batch marks the end of the data.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.InException;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class InExceptionLoadMoreCallback extends HttpCallback<String> {
    final InExceptionFragment fragment;

    InExceptionLoadMoreCallback(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        // On request failure the pull gesture is ended, the footer shows a load failure and the
        // loading layout offers a clickable retry.
        ToastUtil.show(fragment.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showRetry();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String response) {
        fragment.listView.onRefreshComplete();
        boolean succes = JsonUtils.parseStatus(response);//解析JsonUtils
        if (succes) {
            Gson gson = new Gson();
            try {

                InException info = gson.fromJson(response, InException.class);

                ArrayList<InException.Data.Data2> data = (ArrayList<InException.Data.Data2>) info.data.data;

                // Example: with page 2 and 7 items returned, the footer shows no more data,
                // loading is set true, the 7 items are appended and page stays 2; the return also
                // skips the showContent call below.
                if (fragment.page > 1 && (data.isEmpty() || data.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    fragment.orders.addAll(data);
                    fragment.adapter.replaceAll(fragment.orders);
                    return;
                }
                fragment.orders.addAll(data);
                fragment.adapter.replaceAll(fragment.orders);
                /**升级页数**/
                fragment.page++;
            } catch (Exception e) {
                // Parse or cast failures are only printed; orders and page stay unchanged.
                e.printStackTrace();
            }

        } else {
            // A non-success status shows the server message after mapping it through
            // ErrorMessages.
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.getText(message));

        }
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // When offline, returns false and switches to the retry view, with a fixed message shown
        // both in the toast and in the empty view.
        boolean isAvliable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (!isAvliable) {
            fragment.loadingLayout.showRetry();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
            fragment.emptyImage.setImageResource(R.drawable.ic_info_empty);
            fragment.emptyText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return isAvliable;
    }
}
