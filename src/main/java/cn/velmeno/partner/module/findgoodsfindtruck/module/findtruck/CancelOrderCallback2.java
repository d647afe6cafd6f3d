/*
 * Handles the revoke-order request made from SelfOrderNoOfferActivity, sharing that activity's
 * dialog field as the loading indicator. onPrecheck checks connectivity and, only when online,
 * creates and shows a new LoadingDialog. onSuccess and onFailure later dismiss it. A success
 * status posts an EventRefresh on the default EventBus and closes the activity. Any other status
 * shows the server message after passing it through ErrorTextResolver.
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

class CancelOrderCallback2 extends HttpCallback<String> {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    CancelOrderCallback2(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        // The field is set only by onPrecheck, and only when the network is up, so it can still be
        // null here.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    /** 提交运单取消请求返回时进行调用 */
    @Override
    public void onSuccess(String response) {
        // Dismissing before branching closes the spinner on both the success path and the
        // error-message path.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(activity.context, "撤销运单成功");
            // Subscribers on the default EventBus receive this before finish() closes the screen;
            // the code value is passed as it stands.
            EventBus.getDefault().post(new EventRefresh(true, 102));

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
            // Each precheck builds a fresh dialog and overwrites the field, so only the most
            // recent one can be dismissed later.
            activity.dialog = new LoadingDialog(activity, "撤销运单中");
            // The user can hide the spinner with back or an outside touch; a later dismiss() on an
            // already closed dialog does nothing.
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // When false, no dialog was created and only the offline toast was shown.
        return isNetworkAvailable;
    }
}
