/*
 * Handles the response for a first-page load of invalid orders. Unlike the load-more callback, it
 * replaces fragment.dataList with the fetched rows instead of appending. Depending on page and row
 * count, it shows the empty view, the load-complete footer, the no-more-data footer, or a full
 * page that advances page. beforeRequest and onFailure show the same network and busy states as
 * the load-more callback.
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

class InvalidRefreshCallback extends HttpCallback<String> {
    final InvalidFragment fragment;

    InvalidRefreshCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean beforeRequest(Request request, Context context) {
        // When offline, the request is cancelled by returning false, and the empty image and text
        // switch to the network message.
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
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        // 关闭刷新
        fragment.listView.onRefreshComplete();
        // 关闭加载进度
        fragment.loadingLayout.showContent();

        // The loading overlay is switched to content before parsing, so the return paths below do
        // not need to clear it.
        fragment.loadingLayout.showContent();
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                Invalid invalid = gson.fromJson(response, Invalid.class);
                // dataList is replaced, not appended to, so this callback only ever holds the rows
                // of the latest response.
                fragment.dataList = invalid.data.data;
                // An empty first page clears the adapter so rows from an earlier load do not stay
                // on screen.
                if (fragment.page == 1 && fragment.dataList.isEmpty()) {
                    fragment.adapter.clear();
                }
                if (fragment.page == 1 && fragment.dataList.isEmpty()) {
                    // 显示空视图
                    fragment.listView.showEmpty();
                    return;
                } else if (fragment.page == 1 &&
                        fragment.dataList.size() < 20) {
                    // 不足一页
                    fragment.listView.showLoadComplete();
                    fragment.loading = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.dataList);
                    fragment.loadingLayout.showContent();
                    return;
                } else if ((fragment.page > 1) &&
                        (fragment.dataList.isEmpty() || fragment.dataList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    return;
                } else {
                    // 清空数据
                    fragment.adapter.clear();
                    // A full page of 20 replaces the adapter contents and moves page from 1 to 2.
                    fragment.adapter.addAll(fragment.dataList);
                    // 页号加1
                    fragment.page = fragment.page + 1;
                }
            } catch (Exception e) {
                // Parse errors are only logged and fall through to setClickable(false). The
                // content view was already shown above.
                e.printStackTrace();
            }
        } else {
            // 显示错误信息
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(msg));
        }
        // Reached after a full page or a false status. The return paths above skip it.
        fragment.loadingLayout.setClickable(false);
    }

}
