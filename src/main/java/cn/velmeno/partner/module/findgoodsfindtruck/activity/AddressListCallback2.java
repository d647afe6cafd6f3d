/*
 * Receives the result of a paged address-list request for AddOrSelectAddressActivity and writes
 * everything straight into that activity's fields. onBefore runs first and, when offline, turns
 * the empty-state view into a clickable error with a disconnected icon and message; onError shows
 * a busy toast and the load-failed states. onResponse ends the pull refresh, decodes the addresses
 * with Gson, appends them to the activity's running list, rebinds the adapter with that whole
 * list, and either advances page or marks the end of data.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.model.MyAddresses.Data.Data2;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class AddressListCallback2 extends HttpCallback<String> {
    final AddOrSelectAddressActivity activity;

    AddressListCallback2(AddOrSelectAddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        this.activity.listView.onRefreshComplete();
        this.activity.listView.showLoadFailed();
        this.activity.emptyLoading.showError();
        // Stays clickable while in the error state; a later onResponse sets it back to false.
        this.activity.emptyLoading.setClickable(true);
    }

    @Override
    public void onResponse(String str) {
        this.activity.listView.onRefreshComplete();
        if (JsonUtils.parseStatus(str)) {
            Gson gson = new Gson();
            try {
                ArrayList<Data2> arrayList = (ArrayList<Data2>) gson.fromJson(str, MyAddresses.class).data.data;
                // Page 1 always counts as a full page, and later pages count as full only with 20
                // or more items. Example: page 1 with 7 items appends and moves page to 2, while
                // page 3 with 7 items takes the else branch.
                if (this.activity.page <= 1 || (!arrayList.isEmpty() && arrayList.size() >= 20)) {
                    this.activity.addresses.addAll(arrayList);
                    this.activity.adapter.replaceAll(this.activity.addresses);
                    this.activity.page++;
                } else {
                    // a short page means the last page was reached
                    this.activity.listView.showNoMoreData();
                    this.activity.noMoreData = true;
                    this.activity.addresses.addAll(arrayList);
                    this.activity.adapter.replaceAll(this.activity.addresses);
                    // Returning here skips the showContent and setClickable(false) below.
                    return;
                }
            } catch (Exception e) {
                // A parse failure is only logged and still falls through to showContent.
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(this.activity.context, ErrorMessages.resolve(JsonUtils.getMessage(str)));
        }
        this.activity.emptyLoading.showContent();
        this.activity.emptyLoading.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!isAvaiable) {
            this.activity.emptyLoading.showError();
            this.activity.emptyLoading.setClickable(true);
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
            this.activity.emptyImg.setImageResource(R.drawable.ic_network_disconnected);
            this.activity.emptyTxt.setText("网络连接失败，请检查一下网络设置");
        }
        return isAvaiable;
    }
}
