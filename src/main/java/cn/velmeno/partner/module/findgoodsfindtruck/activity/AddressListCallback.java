/*
 * Handles the response to a paged address request for AddOrSelectAddressActivity, and writes the
 * results into that activity's shared fields: addresses, page, noMoreData and adapter. It also
 * drives the activity's list and loading views. checkNetwork reports whether a network is
 * available and, when none is, shows the offline error state. onSuccess removes any address whose
 * id equals the stored origin or destination province id, then fills the list from what remains
 * and decides whether more pages can follow. onFailure shows the error state and leaves the list
 * unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址加载回调
 *
 */
class AddressListCallback extends HttpCallback<String> {

    /**
     * The owning screen; every callback here reads and writes its views and paging fields
     * directly.
     */
    final AddOrSelectAddressActivity activity;

    AddressListCallback(AddOrSelectAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the pull-to-refresh, shows the error state on both views and makes the loading view
     * clickable so a tap can retry.
     */
    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.emptyLoading.showError();
        activity.emptyLoading.setClickable(true);
    }

    @Override
    public void onSuccess(String responseString) {
        activity.listView.onRefreshComplete();
        // 关闭进度条
        activity.emptyLoading.showContent();
        activity.emptyLoading.showContent();

        // 解析是否成功
        boolean success = JsonUtils.parseStatus(responseString);
        if (success) {
            Gson gson = new Gson();
            try {
                MyAddresses myAddresses = gson.fromJson(responseString, MyAddresses.class);
                activity.addresses = myAddresses.data.data;

                // Ids stored under these keys (PublishOrderResetListener clears them); an address
                // whose id equals either one is dropped from this page below.
                String fromProvince = PreferenceHelper.getInstance().getString("from_province_id", "");
                String toProvince = PreferenceHelper.getInstance().getString("to_province_id", "");

                // Matches are collected first and removed after the loop, because removing inside
                // an index loop shifts later items and skips the next one.
                List<MyAddresses.Data.Data2> willRemovedAddress = new ArrayList<MyAddresses.Data.Data2>();
                for (int i = 0; i < activity.addresses.size(); i++) {
                    MyAddresses.Data.Data2 addressItem = activity.addresses.get(i);
                    if (addressItem.address_id.equals(fromProvince)) {
                        willRemovedAddress.add(addressItem);
                    } else if (addressItem.address_id.equals(toProvince)) {
                        willRemovedAddress.add(addressItem);
                    }
                }
                if (activity.addresses != null && activity.addresses.size() > 0) {
                    activity.addresses.removeAll(willRemovedAddress);
                }

                // 清空数据
                if (activity.page == 1 && activity.addresses.isEmpty()) {
                    activity.adapter.clear();
                }
                // 没有数据
                if (activity.page == 1 && activity.addresses.isEmpty()) {
                    activity.listView.showEmpty();
                    return;
                } else if (activity.page == 1 && activity.addresses.size() < 20) {
                    activity.listView.onRefreshComplete();
                    activity.noMoreData = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.addresses);
                    activity.emptyLoading.showContent();
                    return;
                } else if (activity.page > 1
                        && (activity.addresses.isEmpty() || activity.addresses.size() < 20)) {
                    activity.listView.showNoMoreData();
                    activity.noMoreData = true;
                    return;
                } else {
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.addresses);
                    activity.page++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 解析错误消息
            String message = JsonUtils.getMessage(responseString);
            String errorMsg = ErrorMessages.resolve(message);
            ToastUtil.show(activity.context, errorMsg);
        }
        // Reached after a full page, a parse error or a false status; the early returns above skip
        // it.
        activity.emptyLoading.setClickable(false);
    }

    /**
     * Uses activity.context rather than the context argument. When offline it shows the error
     * state with the bad-network image and text and makes the loading view clickable for a retry.
     * The availability flag is the return value.
     */
    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isNetworkAvailable) {
            activity.emptyLoading.showError();
            activity.emptyLoading.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.emptyImg.setImageResource(R.drawable.networdbad);
            activity.emptyTxt.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
