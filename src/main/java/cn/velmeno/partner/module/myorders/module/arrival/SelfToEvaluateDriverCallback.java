/*
 * Loads the driver tied to the order for the evaluation screen. onBefore checks connectivity and
 * shows a LoadingDialog stored in confirmDialog. onSuccess dismisses the dialog and binds the
 * parsed SearchDriverByOrderSn to the activity, and onError dismisses it after a toast.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;

import cn.velmeno.partner.model.SearchDriverByOrderSn;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

/**
 * 送达评价页面Activity司机信息回调类
 */
class SelfToEvaluateDriverCallback extends HttpCallback<String> {

    final SelfToEvaluateActivity activity;


    SelfToEvaluateDriverCallback(SelfToEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // confirmDialog is shared with the other evaluation callbacks, so this dismisses whichever
        // dialog was stored there last.
        if (null != activity.confirmDialog) {
            activity.confirmDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (null != activity.confirmDialog) {
            activity.confirmDialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            // Parsing runs only after parseStatus accepts the response, and the parsed result goes
            // to bindDriver unchanged.
            SearchDriverByOrderSn orderSn = new Gson().fromJson(response, SearchDriverByOrderSn.class);
            activity.bindDriver(orderSn);
        } else {
            // On a failed status, the server's tag is mapped to a display message and the screen
            // stays open with nothing bound.
            String tag = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(tag));
        }
    }

    @Override
    public boolean onBefore(final Request request, final Context context) {
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnected) {
            activity.confirmDialog = new LoadingDialog(activity, "请求数据中");
            activity.confirmDialog.setCancelable(true);
            activity.confirmDialog.setCanceledOnTouchOutside(true);
            activity.confirmDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // When offline, no dialog is created, so confirmDialog keeps its earlier value.
        return isConnected;
    }
}
