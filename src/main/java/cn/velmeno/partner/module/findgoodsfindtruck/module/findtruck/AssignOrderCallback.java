/*
 * Callback for the order-confirm request that also runs the activity's loading dialog.
 * checkNetwork creates and shows the dialog when connected, and onError and onSuccess dismiss it,
 * so the callback and the activity share the cancelDialog field. On success it finishes the
 * activity and posts a refresh and a jump event on the default EventBus.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class AssignOrderCallback extends HttpCallback<String> {

    final SelfOrderChooseDriverActivity activity;

    AssignOrderCallback(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Guarded because the dialog only exists once checkNetwork has run with a connection.
        if (activity.cancelDialog != null) {
            activity.cancelDialog.dismiss();
        }
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String response) {
        if (activity.cancelDialog != null) {
            activity.cancelDialog.dismiss();
        }
        // parseStatus decides success; otherwise the server message is mapped through
        // ErrorTextResolver before it is shown.
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "运单成交");
            // The activity finishes before the two events are posted; each event carries a fixed
            // integer code.
            activity.finish();
            EventBus.getDefault().post(new EventRefresh(true,102));
            EventBus.getDefault().post(new EventJump(true,2002));
        } else {
            String errorMsg = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(errorMsg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        // Connectivity is checked against the activity's context, not the context argument, and
        // the same boolean is returned.
        boolean isConnected = NetworkUtil.isConnected(activity.context);
        if (isConnected) {
            activity.cancelDialog = new LoadingDialog(activity.context, "成交中");
            // Back or an outside touch can close the loading dialog.
            activity.cancelDialog.setCancelable(true);
            activity.cancelDialog.setCanceledOnTouchOutside(true);
            activity.cancelDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
