/*
 * Drives one cancel-order request for SelfOrderOutOfDateActivity through HttpCallback.
 * checkNetwork either builds and shows the activity's loading dialog or shows an offline toast and
 * returns false. Either outcome handler then dismisses any dialog. When JsonUtils reads the
 * response status as success, it shows a toast, posts EventRefresh(true, 102) and closes the
 * screen; otherwise it shows the server's message mapped through ErrorMessages, and the screen
 * stays open. Every toast, the dialog and finish() go through the activity's own fields and
 * methods.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * Handles the cancel-order request for SelfOrderOutOfDateActivity. This callback creates the
 * activity's loading dialog; the activity does not.
 */
class OutOfDateCancelOrderCallback extends HttpCallback<String> {

    /**
     * The screen whose context, loading dialog and finish() every callback here uses.
     */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateCancelOrderCallback(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // On a transport error a fixed message is shown; the exception itself is not displayed or
        // logged here.
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // loadingDialog is assigned only in checkNetwork, so it can still be null here.
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();

        // The refresh event is posted before finish() so that other listeners update while this
        // screen closes.
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "撤销运单成功");
            EventBus.getDefault().post(new EventRefresh(true, 102));
            activity.finish();
        } else {
            // The message comes from the response body and is passed through ErrorMessages.resolve
            // before it is shown; the screen is not closed on this path.
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.resolve(message));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // The dialog is built and shown only when the network is up. Both outcome handlers dismiss
        // it.
        boolean result = NetworkUtil.isNetworkAvailable(activity.context);
        if (result) {
            activity.loadingDialog = new LoadingDialog(activity, "撤销运单中");
            // The user can dismiss the dialog, but nothing here cancels the request when they do.
            activity.loadingDialog.setCancelable(true);
            activity.loadingDialog.setCanceledOnTouchOutside(true);
            activity.loadingDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // The returned flag is the same one that decided whether the dialog was built, so a false
        // result always comes with no dialog shown.
        return result;
    }
}
