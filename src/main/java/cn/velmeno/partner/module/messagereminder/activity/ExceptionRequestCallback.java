/*
 * Generic request callback for the exception screen. onBeforeRequest checks the network and either
 * shows a cancelable "requesting data" loading dialog in activity.dialog, or toasts a network
 * error and returns false. A failure toasts a busy message. Any response dismisses the dialog
 * first; a success status then reloads the list from page one with no success toast, while any
 * other status shows the server message through ErrorMessages.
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

class ExceptionRequestCallback extends HttpCallback<String> {

    final MessageExceptionActivity activity;

    ExceptionRequestCallback(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // activity.dialog is shared with the clear and delete callbacks and is assigned only after
        // a passing network check, so it may be null or left from an earlier request.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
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
        // The context parameter is unused; the activity's context drives both the check and the
        // dialog.
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetAvailable) {
            activity.dialog = new LoadingDialog(activity.context, "请求数据中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;
    }
}
