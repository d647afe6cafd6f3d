/*
 * Runs the request that deletes one exception waybill message, sharing activity.dialog with the
 * other request callbacks. onBeforeRequest shows a cancelable "deleting" loading dialog when the
 * network is available, or toasts a network error, and returns that check. Both outcomes dismiss
 * the dialog. A success status toasts confirmation and reloads the list from page one; any other
 * status toasts the server message resolved through ErrorMessages.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

class ExceptionDeleteCallback extends HttpCallback<String> {
    final MessageExceptionActivity activity;

    ExceptionDeleteCallback(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // The dialog is assigned only after a passing network check, so null is possible.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // A failing status skips the reload, so the deleted row stays on screen until the next
        // refresh.
        if (JsonUtils.parseStatus(response)) {

            ToastUtil.show(activity.context, "删除运单消息成功");
            activity.loadingLayout.showLoading();
            activity.resetPaging();
            activity.loadFirstPage();
        } else {

            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.resolve(message));
        }
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        // The context argument is unused; the activity's context drives both the check and the
        // dialog.
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetAvailable) {
            activity.dialog = new LoadingDialog(activity.context, "删除运单消息中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;
    }
}
