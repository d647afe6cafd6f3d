/*
 * Handles the edit-address request for EditAddressActivity with the same flow as the delete
 * callback. onStart checks connectivity and shows a cancelable loading dialog in activity.dialog,
 * and both result callbacks dismiss it. A successful status shows a confirmation, posts
 * EventRefresh(true, 100) on the default EventBus so subscribers can reload, and finishes the
 * activity. Other statuses show the server message mapped through ErrorMessages.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 修改地址回掉
 */
class EditAddressCallback extends HttpCallback<String> {
    final EditAddressActivity activity;

    EditAddressCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // activity.dialog stays null when onStart never created one, hence the guard.
        if (activity.dialog != null) activity.dialog.dismiss();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String response) {
        if (activity.dialog != null) activity.dialog.dismiss();
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "编辑地址成功");
            EventBus.getDefault().post(new EventRefresh(true, 100));
            activity.finish();
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(message));
        }
    }

    @Override
    public boolean onStart(Request request, Context context) {
        boolean isConnect = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnect) {
            activity.dialog = new LoadingDialog(activity, "编辑地址中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // A false return reports that no network was found; only a toast is shown in that case.
        return isConnect;
    }
}
