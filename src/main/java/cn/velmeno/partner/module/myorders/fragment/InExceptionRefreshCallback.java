/*
 * HTTP callback for the first-page load of exception orders. On success it replaces
 * fragment.orders with the parsed list. Then, depending on page and batch size, it shows an empty
 * view, a load-complete footer or a full page in the adapter. Its connectivity check and error
 * handling match the load-more callback.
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

class InExceptionRefreshCallback extends HttpCallback<String> {
    final InExceptionFragment fragment;

    InExceptionRefreshCallback(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(fragment.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showRetry();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String response) {
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.showContent();

        fragment.loadingLayout.showContent();

        boolean succes = JsonUtils.parseStatus(response);//解析JsonUtils
        if (succes) {
            Gson gson = new Gson();
            try {

                InException info = gson.fromJson(response, InException.class);

                // The parsed list becomes the fragment's shared orders list, which later load-more
                // responses append to.
                fragment.orders = info.data.data;

                // Clearing here removes rows from an earlier load before the empty view is shown
                // below.
                if (fragment.page == 1) {
                    if (fragment.orders.isEmpty()) {
                        fragment.adapter.clear();
                    }
                }

                if (fragment.page == 1 && fragment.orders.isEmpty()) { //首次加载数据为空
                    fragment.listView.showEmpty();
                    return;
                }

                // Example: 12 orders on page 1 fill the adapter, show load complete and set
                // loading true, and page is not incremented.
                if (fragment.page == 1 && fragment.orders.size() < 20) {
                    fragment.listView.showLoadComplete();
                    fragment.loading = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.orders);
                    fragment.loadingLayout.showContent();
                    return;
                }

                // With page above 1 and a short batch, only the footer and the loading flag
                // change; the adapter keeps its current rows.
                if (fragment.page > 1 && (fragment.orders.isEmpty() || fragment.orders.size() < 20)) {//向下滑动数据为空
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    return;
                }

                // A batch of 20 or more replaces the adapter contents and moves page to the next
                // one, for example from 1 to 2.
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.orders);
                fragment.page++;

            } catch (Exception e) {
                // Exceptions raised while parsing or reading the result are only printed.
                e.printStackTrace();
            }

        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.getText(message));
        }

        // The early returns above skip this line, so they leave the loading layout's clickable
        // state as it was.
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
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
