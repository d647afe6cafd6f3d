/*
 * Submits the evaluation. onBefore checks connectivity and shows a LoadingDialog saved in the
 * activity's confirmDialog, and onSuccess and onError both dismiss it. On a successful status it
 * posts an EventRefresh and an EventClose on the default EventBus and then finishes the evaluation
 * screen. A failed status only shows the mapped server message and keeps the screen open for
 * another try.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;

import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventRefresh;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

/**
 * 送达评价页面Activity评价提交回调类
 */
class SelfToEvaluateSubmitCallback extends HttpCallback<String> {

    final SelfToEvaluateActivity activity;


    SelfToEvaluateSubmitCallback(SelfToEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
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
            ToastUtil.show(activity.context, "评价成功");
            // Both events are posted before finish(), so they are sent while this activity is
            // still running.
            EventBus.getDefault().post(new EventRefresh(true, 103));
            EventBus.getDefault().post(new EventClose(true, 1001));
            activity.finish();
        } else {
            // The server's message tag is translated through ErrorMessages before it is shown.
            String tag = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(tag));
        }
    }

    @Override
    public boolean onBefore(final Request request, final Context context) {
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnected) {
            activity.confirmDialog = new LoadingDialog(activity, "评价中");
            activity.confirmDialog.setCancelable(true);
            activity.confirmDialog.setCanceledOnTouchOutside(true);
            activity.confirmDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // Returns the connectivity result; when it is false no dialog is created, so confirmDialog
        // keeps its earlier value.
        return isConnected;
    }
}
