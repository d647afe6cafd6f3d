/*
 * Handles a request whose JSON reply carries two driver counts for
 * PublishAssignedDriverBetaActivity. onBefore runs first: with a network it creates, shows and
 * stores a cancelable loading dialog in activity.dialog, otherwise it shows a toast, and in both
 * cases it returns the network check result to the HTTP layer. onSuccess and onError then dismiss
 * that shared dialog. On a good status, onSuccess writes the two counts into the tab labels and
 * may switch tabs.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.model.MyTruckTeamDriver;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

/**
 * 获取指定司机列表
 */
class AssignedDriverCallback extends HttpCallback<String> {
    final PublishAssignedDriverBetaActivity activity;

    AssignedDriverCallback(PublishAssignedDriverBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        // activity.dialog is only created by onBefore when a network was found, so it may be null
        // here.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String json) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(json)) {
            Gson gson = new Gson();
            MyTruckTeamDriver driverList = gson.fromJson(json, MyTruckTeamDriver.class);
            activity.teamTab.setText("\u6536\u85cf\uff08" + driverList.data.fleet_drivers_list_sum + "\uff09\u4e2a");
            activity.recommendTab.setText("\u63a8\u8350\uff08" + driverList.data.drivers_list_sum + "\uff09\u4e2a");

            //没有收藏司机但有推荐司机时切换标签
            if (driverList.data.fleet_drivers_list_sum == 0 && driverList.data.drivers_list_sum > 0) {
                // Example: fleet_drivers_list_sum 0 and drivers_list_sum 3 selects tab 2; counts
                // of 0 and 0, or any nonzero first count, leave the current tab as it is.
                activity.showTab(2);
            }
        } else {
            String message = JsonUtils.getMessage(json);
            ToastUtil.show(activity.context, ErrorMessages.getText(message));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isNetworkAvailable(activity.context);
        //当前有网络显示Loading框
        if (networkConnected) {
            activity.dialog = new LoadingDialog(activity.context, "\u8bf7\u6c42\u6570\u636e\u4e2d");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return networkConnected;
    }
}
