/*
 * Handles the response to a first-page driver request for the publish fleet list, and every
 * response ends the pull-to-refresh indicator. A request failure shows a toast, a load-failed
 * footer and the clickable error layout. A successful status is parsed with Gson, and the page
 * number and batch size then choose one of four outcomes: empty, a short single page, a
 * no-more-data footer, or a full page that refills the adapter and advances page.
 * checkNetworkAndShowDialog reports connectivity and fills in the error view when the device is
 * offline.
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

class PublishMyTruckTeamFirstPageCallback extends HttpCallback<String> {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamFirstPageCallback(PublishMyTruckTeamFragment fragment) {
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
        fragment.loadingLayout.showContent();
        // A false status leaves the list alone and shows the server message, mapped through
        // ErrorTextResolver, as a toast.
        final boolean success = JsonUtils.parseStatus(json);
        if (success) {
            Gson gson = new Gson();
            try {
                AssignedDriver assignedDriver = gson.fromJson(json, AssignedDriver.class);
                // driverList is replaced by this batch rather than extended, and the item click
                // listener indexes into it.
                fragment.driverList = assignedDriver.data.fleet_drivers_list.data;
                if (fragment.page == 1 && fragment.driverList.isEmpty()) {
                    fragment.adapter.clear();
                }
                if (fragment.page == 1 && fragment.driverList.isEmpty()) {
                    fragment.listView.showEmpty();
                    return;
                } else if (fragment.page == 1 && fragment.driverList.size() < 20) {
                    fragment.listView.showLoadComplete();
                    fragment.loadingMore = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.driverList);
                    fragment.loadingLayout.showContent();
                    return;
                } else if (fragment.page > 1 && (fragment.driverList.isEmpty() || fragment.driverList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loadingMore = true;
                    return;
                } else {
                    // A batch of 20 or more, whatever the page, replaces the adapter contents with
                    // this batch before page is incremented.
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.driverList);
                    fragment.page++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(json);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(message));
        }
        // Only the full-batch branch, a caught exception or a failed status reach this line; the
        // early returns leave the layout's clickability as it was.
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        // Connectivity is checked with the fragment's context, not the context parameter. When
        // offline, the error layout becomes clickable and its image and text switch to the
        // network-error resource and message.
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
