/*
 * Drives the inspection-receipt submission. onBefore checks the network and shows a LoadingDialog
 * stored in the activity's confirmDialog field, and onSuccess and onError both dismiss it. A
 * successful status closes the inspection screen, posts an EventRefresh and opens
 * SelfToEvaluateActivity for the same order number.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;
import android.content.Intent;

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
 * 车到验货Activity验收提交回调类
 */
class SelfToCheckReceiptCallback extends HttpCallback<String> {

    final SelfToCheckActivity activity;


    SelfToCheckReceiptCallback(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // confirmDialog stays null until onBefore creates it, hence the check before dismissing.
        if (activity.confirmDialog != null) {
            activity.confirmDialog.dismiss();
        }
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String response) {
        if (activity.confirmDialog != null) {
            activity.confirmDialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "验收成功！");
            // finish() only requests the close, so the activity can still post the event and start
            // the evaluation screen afterwards.
            activity.finish();
            EventBus.getDefault().post(new EventRefresh(true, 107));
            Intent intent = new Intent();
            // The order number is passed on under the key order_sn for the evaluation screen.
            intent.putExtra("order_sn", activity.orderSn);
            intent.setClass(activity.context, SelfToEvaluateActivity.class);
            activity.startActivity(intent);
        } else {
            // A failed status only shows the mapped server message and leaves the screen open, so
            // the user can submit again.
            String tag = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(tag));
        }
    }

    @Override
    public boolean onBefore(final Request request, final Context context) {
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnected) {
            activity.confirmDialog = new LoadingDialog(activity, "验收中");
            // The loading dialog can be dismissed with the back key or an outside touch.
            activity.confirmDialog.setCancelable(true);
            activity.confirmDialog.setCanceledOnTouchOutside(true);
            activity.confirmDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
