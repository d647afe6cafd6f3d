/*
 * Handles the request that revokes an order from the driver-choosing screen and drives its loading
 * dialog. onBefore checks connectivity and, only when a network is available, creates and shows
 * the dialog kept in the activity's cancelDialog field; onFailure and onSuccess then dismiss that
 * same dialog. On a good status it posts an EventRefresh on the default EventBus and finishes the
 * activity. On a bad status the screen stays open and shows the server message as resolved by
 * ErrorTextResolver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 撤销运单
 */
class CancelOrderCallback extends HttpCallback<String> {
    final SelfOrderChooseDriverActivity activity;

    CancelOrderCallback(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        // The null check covers the case where onBefore never created a dialog for this activity.
        if (this.activity.cancelDialog != null) {
            this.activity.cancelDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        // The dialog is dismissed before the status is checked, so it closes whether the server
        // accepted the revoke or not.
        if (this.activity.cancelDialog != null) {
            this.activity.cancelDialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(this.activity.context, "撤销运单成功");
            EventBus.getDefault().post(new EventRefresh(true, 102));
            this.activity.finish();
            return;
        }
        ToastUtil.show(this.activity.context, ErrorTextResolver.resolve(JsonUtils.getMessage(response)));
    }

    @Override
    public boolean onBefore(Request request, Context id) {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!networkAvailable) {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        } else {
            this.activity.cancelDialog = new LoadingDialog(this.activity, "撤销运单中");
            // The dialog is cancelable and closes on an outside touch, so the user can dismiss it
            // while the request is still running.
            this.activity.cancelDialog.setCancelable(true);
            this.activity.cancelDialog.setCanceledOnTouchOutside(true);
            this.activity.cancelDialog.show();
        }
        return networkAvailable;
    }
}
