/*
 * Reports the result of submitting suggestion feedback from SuggestionFeedbackActivity. When the
 * device is online, checkNetwork shows a cancelable loading dialog in the activity's dialog field,
 * and both response handlers dismiss it if present. An accepted submission thanks the user and
 * closes the activity. A rejected one shows the server message resolved by ErrorMessages and
 * leaves the typed feedback on screen.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

class FeedbackSubmitCallback extends HttpCallback<String> {
    final SuggestionFeedbackActivity activity;

    FeedbackSubmitCallback(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // Only a successful status finishes the activity, so after a failed send the user can
        // press submit again.
        if (JsonUtils.parseStatus(body)) {
            ToastUtil.show(activity.context, "谢谢您的反馈信息");
            activity.finish();
        } else {
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.dialog = new LoadingDialog(activity, "提交建议反馈中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // When false, no dialog exists, which is why the handlers null-check it.
        return isNetworkAvailable;
    }
}
