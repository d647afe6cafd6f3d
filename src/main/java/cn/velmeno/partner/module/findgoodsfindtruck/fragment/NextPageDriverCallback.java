/*
 * Handles the response for each page of fleet drivers after the first in MyTruckTeamFragment. Each
 * parsed page is appended to fragment.drivers, and the whole accumulated list is pushed into the
 * adapter with replaceAll. A page with fewer than 20 rows shows the no-more-data footer and sets
 * loading; a full page increments page. Failures and the offline check set the same error state as
 * the first-page callback.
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

import java.util.ArrayList;

class NextPageDriverCallback extends HttpCallback<String> {

    final MyTruckTeamFragment fragment;

    NextPageDriverCallback(MyTruckTeamFragment fragment) {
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
    public void onSuccess(String result) {
        fragment.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(result)) {
            Gson gson = new Gson();
            try {
                AssignedDriver driver = gson.fromJson(result, AssignedDriver.class);
                // The parsed list is cast to ArrayList; a ClassCastException here would be caught
                // below like any parse error.
                ArrayList<AssignedDriver.Data.FleetDriversList.FleetData> list = (ArrayList<AssignedDriver.Data.FleetDriversList.FleetData>) driver.data.fleet_drivers_list.data;
                // Example: with 40 rows already in drivers and page at 3, a reply of 5 rows makes
                // 45, shows no-more-data and leaves page at 3.
                if (fragment.page > 1 && (list.isEmpty() || list.size() < 20)) {
                    //不足20条，没有更多
                    fragment.listView.showNoMoreData();
                    fragment.loading = true;
                    fragment.drivers.addAll(list);
                    fragment.adapter.replaceAll(fragment.drivers);
                    return;
                }
                // A full page is appended the same way, and page advances so the next call asks
                // for the following page.
                fragment.drivers.addAll(list);
                fragment.adapter.replaceAll(fragment.drivers);
                ++fragment.page;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(result);
            ToastUtil.show(fragment.context, ErrorMessages.getMessage(message));
        }
        // The end-of-list return above skips these two calls, so that path keeps its current
        // layout state.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        // When offline, the method shows the error layout, the offline icon and the hint, then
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
