/*
 * Handles the response for the first page of fleet drivers in MyTruckTeamFragment, updating its
 * listView, loadingLayout, adapter, drivers, page and loading fields. A successful body is parsed
 * with Gson into AssignedDriver, and its driver list replaces fragment.drivers. A page with fewer
 * than 20 rows counts as the last one. A full page is shown and page is incremented, so the next
 * request asks for the following page. Request failures switch the loading layout to its error
 * state and make it clickable.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class FirstPageDriverCallback extends HttpCallback<String> {

    final MyTruckTeamFragment fragment;

    FirstPageDriverCallback(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }


    //加载第一页司机信息
    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String result) {
        fragment.listView.onRefreshComplete();
        // Content is shown before parsing, so even a server error status leaves the content view
        // visible.
        fragment.loadingLayout.showContent();

        if (JsonUtils.parseStatus(result)) {
            Gson gson = new Gson();
            try {
                AssignedDriver driver = gson.fromJson(result, AssignedDriver.class);
                // fragment.drivers now refers to this page's list, and NextPageDriverCallback
                // later appends to that same list.
                fragment.drivers = driver.data.fleet_drivers_list.data;
                // An empty first page clears the old rows from the adapter before the empty view
                // appears.
                if (fragment.page == 1 && fragment.drivers.isEmpty()) {
                    fragment.adapter.clear();
                }

                if (fragment.page == 1 && fragment.drivers.isEmpty()) {
                    //第一页没有内容
                    fragment.listView.showEmpty();
                    return;
                } else if (fragment.page == 1 && fragment.drivers.size() < 20) {
                    //第一页不足20条
                    fragment.listView.showLoadComplete();
                    fragment.loading = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.drivers);
                    //重置状态
                    fragment.loadingLayout.showContent();
                    return;
                } else if (fragment.page > 1 && (fragment.drivers.isEmpty() || fragment.drivers.size() < 20)) {
                    //不足20条，没有更多
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    return;
                }
                // Reached for a full page of 20 or more rows: the rows are replaced, not appended,
                // and page advances, for example from 1 to 2.
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.drivers);
                ++fragment.page;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(result);
            ToastUtil.show(fragment.context, ErrorMessages.getMessage(message));
        }
        // The early returns above skip this line, so the layout keeps whatever clickable state it
        // had.
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        // When offline, the method shows the error layout with the offline icon and hint, then
        // returns false.
        if (!isNetAvailable) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.icon.setImageResource(R.mipmap.ic_offline);
            fragment.hintView.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;
    }
}
