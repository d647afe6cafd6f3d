/*
 * Handles responses for the truck list request, filling the fragment's orders and adapter and
 * driving the pull-to-refresh list and the loading layout. Each successful page is appended to
 * orders and the whole list is handed to the adapter again, while page advances only on the normal
 * path. Failures and server-side errors surface as toasts, and the network check puts the layout
 * into a clickable error state with its own icon and hint text.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class FindTruckLoadCallback2 extends HttpCallback<String> {

    final FindTruckFragment fragment;

    FindTruckLoadCallback2(FindTruckFragment fragment) {
        this.fragment = fragment;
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
        fragment.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            try {
                FindTruck findTruck = gson.fromJson(response, FindTruck.class);
                ArrayList<FindTruck.Data.Data2> data = (ArrayList<FindTruck.Data.Data2>) findTruck.data.data;
                // Short page after the first: page 3 returning 12 rows appends them, shows
                // no-more-data and returns without incrementing page, also skipping the
                // showContent call below; on page 1 any size, even zero, takes the normal path and
                // page becomes 2.
                if (fragment.page > 1 && (data.isEmpty()||data.size()<20)) {
                    fragment.listView.showNoMoreData();
                    fragment. loading = true;
                    fragment.orders.addAll(data);
                    fragment.adapter.replaceAll(fragment.orders);
                    return;
                }
                fragment.orders.addAll(data);
                fragment.adapter.replaceAll(fragment.orders);
                // page moves on only after rows were appended, so it counts pages actually added
                // to orders.
                fragment.page++;
            } catch (Exception e) {
                // Parse errors are only logged; control still falls through to showContent below.
                e.printStackTrace();
            }
        }else {
            String errorMsg = JsonUtils.getMessage(response);
            String error = ErrorTextResolver.resolve(errorMsg);
            ToastUtil.show(fragment.context, error);
        }
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

    /**
     * 检查网络
     */
    @Override
    public boolean checkNetwork(Request request, Context context) {
        // Returns the connectivity flag unchanged; only the disconnected case touches the UI,
        // setting the error layout, toast, icon from a fixed resource id and hint text.
        boolean isConnected = NetworkUtil.isConnected(fragment.context);
        if (!isConnected) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.icon.setImageResource(2130837619);
            fragment.hintView.setText("网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
