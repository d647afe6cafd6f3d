/*
 * Loads the truck-type list for SelectTruckTypeActivity and builds its grid adapter. onBefore
 * toggles the loading layout's clickability by connectivity. onResponse decodes the list with
 * Gson, appends the custom "1000" entry, and then always creates a new TruckTypeAdapter over the
 * activity's truckTypes and attaches it to the grid. onError leaves the layout showing content and
 * clickable.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.TruckType;
import cn.velmeno.partner.model.TruckType.Data;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class TruckTypeCallback extends HttpCallback<String> {
    final SelectTruckTypeActivity activity;

    TruckTypeCallback(SelectTruckTypeActivity truckTypeActivity) {
        this.activity = truckTypeActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        // On error the layout shows content, not an error view, and becomes clickable.
        this.activity.loadingLayout.showContent();
        this.activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String str) {
        if (str == null || "".equals(str)) {
            ToastUtil.show(this.activity.context, "无数据");
        } else {
            Gson gson = new Gson();
            try {
                TruckType truckType = gson.fromJson(str, TruckType.class);
                if (truckType.status) {
                    // The server list replaces truckTypes. A null list makes the add below throw,
                    // and the catch turns that into a no-data toast.
                    this.activity.truckTypes = truckType.data;
                    // id "1000" is the user-defined truck type
                    Data data = TextUtils.isEmpty(this.activity.newTruck) ? new Data("1000", "其他") : new Data("1000", this.activity.newTruck);
                    // The custom entry goes last, labelled with the saved newTruck, or with the
                    // placeholder when none is set.
                    this.activity.truckTypes.add(data);
                } else {
                    ToastUtil.show(this.activity.context, "无数据");
                }
            } catch (Exception e) {
                ToastUtil.show(this.activity.context, "无数据");
            }
        }
        // The adapter is rebuilt even after a failure, over whatever truckTypes holds at that
        // moment.
        this.activity.adapter = new TruckTypeAdapter(this, this.activity.context, R.layout.item_select_truck_type, this.activity.truckTypes);
        this.activity.gridView.setAdapter(this.activity.adapter);
        this.activity.loadingLayout.setClickable(false);
        this.activity.loadingLayout.showContent();
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (isAvaiable) {
            this.activity.loadingLayout.setClickable(false);
        } else {
            this.activity.loadingLayout.setClickable(true);
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isAvaiable;
    }
}
