/*
 * Loads driver details over HTTP and drives the driver details screen through the request. onStart
 * checks connectivity and, if the network is up, opens a cancelable loading dialog stored in
 * activity.dialog; onSuccess and onFailure both close that shared dialog before doing anything
 * else. A successful response is parsed with Gson into DriverDetails, whose data is kept on the
 * activity and rendered; otherwise the server message is mapped to display text and toasted.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.DriverDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class DriverDetailsCallback extends HttpCallback<String> {
    final DriverDetailsActivity activity;

    DriverDetailsCallback(DriverDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception arg1) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

    }

    @Override
    public void onSuccess(String response) {

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        // parseStatus only decides the branch; the same response string is parsed again in full
        // below.
        boolean isSuccess = JsonUtils.parseStatus(response);

        if (isSuccess) {

            DriverDetails driverDetails = new Gson().fromJson(response, DriverDetails.class);
            // Saved on the activity as well as rendered, so the loaded data outlives this
            // callback.
            activity.driverData = driverDetails.data;
            activity.showDriverDetails(driverDetails.data);

        } else {
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }

    }

    @Override
    public boolean onStart(Request arg0, Context arg1) {

        boolean isOk = NetworkUtil.isNetworkAvailable(activity.context);

        if (isOk) {
            activity.dialog = new LoadingDialog(activity.context, "请求司机资料中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // With no network no new dialog is created, which is why the completion handlers check
        // activity.dialog for null.
        return isOk;

    }
}
