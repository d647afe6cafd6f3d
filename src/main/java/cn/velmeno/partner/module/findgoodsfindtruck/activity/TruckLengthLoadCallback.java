/*
 * Loads the truck length list for SelectTruckLengthActivity, parses it with Gson and fills that
 * activity's adapter. checkNetwork sets whether the loading layout is clickable. onSuccess appends
 * one extra entry with id "1000", and its text depends on the activity's code and isOther fields.
 * onSuccess and onFailure both end by showing the loading layout's content.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.velmeno.partner.model.TruckLength;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 车长加载回调
 *
 */
class TruckLengthLoadCallback extends HttpCallback<String> {

    /**
     * The owning screen, whose length lists, adapter and loading layout this callback writes.
     */
    final SelectTruckLengthActivity activity;

    TruckLengthLoadCallback(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Failure shows a toast and returns to content instead of an error view, so the list keeps
        // its previous rows.
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.loadingLayout.showContent();
    }

    @Override
    public void onSuccess(String responseString) {
        // 空数据
        if(responseString == null || "".equals(responseString)){
            ToastUtil.show(activity.context, "无数据");
            activity.loadingLayout.showContent();
            return;
        }

        Gson gson = new Gson();
        try {
            TruckLength truckLength = gson.fromJson(responseString,TruckLength.class);
            if(truckLength.status == true){
                // selectedLengths and lengths name the same list. The entry added below is
                // therefore also passed to the adapter by addAll.
                activity.selectedLengths = truckLength.data;
                activity.lengths = activity.selectedLengths;

                // With no code, or with a code but isOther false, the entry reads "其他". With a
                // code and isOther true, it shows the earlier custom length; for example, a
                // previous "9.6" reappears as the last row.
                if(TextUtils.isEmpty(activity.code)){
                    TruckLength.Data truckLengthItem = new TruckLength.Data("1000","其他");
                    activity.lengths.add(truckLengthItem);
                }else if(activity.isOther){
                    TruckLength.Data truckLengthItem = new TruckLength.Data("1000",activity.desc);
                    activity.lengths.add(truckLengthItem);
                }else{
                    TruckLength.Data truckLengthItem = new TruckLength.Data("1000","其他");
                    activity.lengths.add(truckLengthItem);
                }

                activity.adapter.addAll(activity.selectedLengths);
            }else{
                ToastUtil.show(activity.context, "无数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loadingLayout.showContent();
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // The layout is clickable only while offline, so a tap on it can retry after the network
        // returns.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.loadingLayout.setClickable(false);
        } else {
            // 提醒打开网络
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
