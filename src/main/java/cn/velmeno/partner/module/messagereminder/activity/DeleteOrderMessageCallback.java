/*
 * HTTP callback for deleting an order message, with the same dialog handling as the clear
 * callback. onBeforeRequest shows a cancelable loading dialog only when the network is available,
 * and its false result when offline stops the request. Both outcomes dismiss the shared activity
 * dialog. A success shows a toast and reloads from page one, while an error status shows the
 * server message.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

class DeleteOrderMessageCallback extends HttpCallback<String> {
    final MessageOrderActivity activity;

    DeleteOrderMessageCallback(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // Guarded because the activity's shared dialog field may still be null when this runs.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String s) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // Success depends on the status in the body, not only on the HTTP call completing; a
        // completed call with an error status takes the else branch.
        if (JsonUtils.parseStatus(s)) {
            ToastUtil.show(activity.context, "删除运单消息成功");
            activity.loadingLayout.showLoading();
            // Paging is reset first, so loadFirstPage requests page one and the list reflects the
            // deletion.
            activity.resetPaging();
            activity.loadFirstPage();
        } else {
            String msg = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        boolean network = NetworkUtil.isNetworkAvailable(activity.context);
        if (network) {
            activity.dialog = new LoadingDialog(activity.context, "删除运单消息中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return network;
    }
}
