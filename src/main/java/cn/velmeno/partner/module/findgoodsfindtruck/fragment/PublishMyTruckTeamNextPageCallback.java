/*
 * Handles the response to a follow-up page request for the publish fleet list. Unlike the
 * first-page callback, it appends each batch to fragment.driverList and refills the adapter from
 * that growing list through replaceAll. A request failure shows a toast, a load-failed footer and
 * the clickable error layout. A failed status shows the resolved server message instead.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class PublishMyTruckTeamNextPageCallback extends HttpCallback<String> {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamNextPageCallback(PublishMyTruckTeamFragment fragment) {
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
    public void onSuccess(String json) {
        fragment.listView.onRefreshComplete();
        final boolean success = JsonUtils.parseStatus(json);
        if (success) {
            Gson gson = new Gson();
            try {
                AssignedDriver assignedDriver = gson.fromJson(json, AssignedDriver.class);
                // Gson fills a List field with an ArrayList by default, which lets this cast
                // succeed.
                ArrayList<AssignedDriver.Data.FleetDriversList.FleetData> recommendedDrivers = (ArrayList) assignedDriver.data.fleet_drivers_list.data;
                // Example: on page 3 a batch of 7 is appended, the no-more-data footer shows and
                // loadingMore is set. The return skips showContent and setClickable(false).
                if (fragment.page > 1 && (recommendedDrivers.isEmpty() || recommendedDrivers.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loadingMore = true;
                    fragment.driverList.addAll(recommendedDrivers);
                    fragment.adapter.replaceAll(fragment.driverList);
                    return;
                } else {
                    // A batch of 20 or more, or any batch while page is still 1, is appended and
                    // page is incremented.
                    fragment.driverList.addAll(recommendedDrivers);
                    fragment.adapter.replaceAll(fragment.driverList);
                    fragment.page++;
                }
            } catch (Exception e) {
                // A parse failure is printed and swallowed, and the layout below still switches to
                // content and becomes non-clickable.
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(json);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(message));
        }
        // Only a full batch, a caught exception or a failed status reach this line.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        // When offline, the error layout becomes clickable, and its image and text switch to the
        // network-error resource and message before false is returned.
        boolean success = NetworkUtil.isConnected(fragment.context);
        if (!success) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.imageView.setImageResource(R.drawable.ic_network_error);
            fragment.textView.setText("网络连接失败，请检查一下网络设置");
        }
        return success;
    }
}
