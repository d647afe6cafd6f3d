/*
 * Handles the request that puts an order into the hall for SelfOrderNoOfferActivity, using the
 * activity's shared dialog field as the loading indicator. onPrecheck tests connectivity and, only
 * when online, shows a new cancelable LoadingDialog that the other two callbacks dismiss. A
 * success status posts an EventRefresh and finishes the activity. Any other status shows the
 * server message after passing it through ErrorTextResolver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/** 丢进广场回调 */
class DropToHallCallback extends HttpCallback<String> {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    DropToHallCallback(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // Null-checked because the dialog is assigned only when the precheck found a network.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    /** 丢进广场请求返回时进行调用 */
    @Override
    public void onSuccess(String response) {
        // Closed first so the spinner goes away whether the status check below succeeds or not.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "丢进广场成功");
            // The refresh event carries its own code value, distinct from the revoke callback's,
            // and is posted before the screen is closed.
            EventBus.getDefault().post(new EventRefresh(true, 101));
            activity.finish();
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(message));
        }
    }

    /** 请求前检查网络并显示加载框 */
    @Override
    public boolean onPrecheck(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            // Replaces any earlier dialog stored in the activity, so only this one is dismissed
            // later.
            activity.dialog = new LoadingDialog(activity, "运单丢进广场中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // The result is the network state itself; on false, only the offline toast appears.
        return isNetworkAvailable;
    }
}
