/*
 * Handles a load-more page of drivers for PublishRecommendedDriverFragment. onBefore returns false
 * and shows the network error layout when offline, and onFailure switches the list and layout to
 * their failure states. onSuccess appends the parsed drivers to the fragment's driverList,
 * replaces the adapter contents with that list and advances page. A short page after page 1
 * instead ends paging through loadingMore and the no-more-data footer.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class PublishDriverListAppendCallback extends HttpCallback<String> {

    final PublishRecommendedDriverFragment fragment;
    PublishDriverListAppendCallback(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        // On failure, the pull indicator is stopped, the footer shows load failed, and the error
        // layout is shown and made clickable.
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String data) {
        fragment.listView.onRefreshComplete();
        boolean status = JsonUtils.parseStatus(data);
        if(status){
            Gson gson = new Gson();
            try {
                AssignedDriver assignedDriver= gson.fromJson(data, AssignedDriver.class);
                // A parse failure or a null field in the response is caught below and printed, and
                // the method still falls through to showContent.
                ArrayList<AssignedDriver.Data.DriversList.DriverData> driverList = (ArrayList<AssignedDriver.Data.DriversList.DriverData>) assignedDriver.data.drivers_list.data;
                // For example, on page 3 a response of 12 drivers is appended and shown,
                // loadingMore becomes true and page stays at 3. On page 1 this branch is skipped
                // even for a short page.
                if (fragment.page > 1 && (driverList.isEmpty() || driverList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loadingMore = true;
                    fragment.driverList.addAll(driverList);
                    fragment.adapter.replaceAll(fragment.driverList);
                    // This early return skips the showContent and setClickable(false) calls at the
                    // end of the method.
                    return;
                }
                fragment.driverList.addAll(driverList);
                fragment.adapter.replaceAll(fragment.driverList);
                // page advances only after a page of 20 or more drivers has been appended.
                fragment.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            String error = JsonUtils.getMessage(data);
            ToastUtil.show(fragment.context,  ErrorMessages.resolve(error));
        }

        // Reached after a full page, a failed status or a caught exception.
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean enable = NetworkUtil.isConnected(fragment.context);
        if (!enable) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.imageView.setImageResource(R.drawable.network_fail_no_button);
            fragment.textView.setText("网络连接失败，请检查一下网络设置");
        }
        return enable;
    }
}
