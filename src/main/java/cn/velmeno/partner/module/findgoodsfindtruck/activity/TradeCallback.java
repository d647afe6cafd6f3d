/*
 * Handles the callbacks of the deal request that MoreQuoteDriverActivity sends, and shares the
 * activity's dialog, context, fromType and finish with it. onBefore checks connectivity and either
 * shows a cancelable loading dialog or shows a network toast. Then onResponse or onError dismisses
 * that dialog and reports the outcome. A successful status finishes the activity and, when
 * fromType is nonzero, posts three EventBus events; a failed status shows the server message as
 * mapped by ErrorTextResolver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class TradeCallback extends HttpCallback<String> {
    final MoreQuoteDriverActivity activity;

    TradeCallback(MoreQuoteDriverActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Within this class the dialog is assigned only in onBefore, and only when the network
        // check passed, so it can still be null here.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onResponse(String s) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // parseStatus decides between success and failure; on failure the message is read from the
        // same response string.
        if (JsonUtils.parseStatus(s)) {
            ToastUtil.show(activity.context, "运单成交");
            activity.finish();
            // The activity is already finishing when these posts happen, and they are sent only
            // for a nonzero fromType.
            if(activity.fromType != 0){
                EventBus.getDefault().post(new EventJump(true, 2002));
                EventBus.getDefault().post(new EventClose(true, 3000));
                EventBus.getDefault().post(new EventRefresh(true, 102));
            }
        } else {
            String errData = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(errData));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean checkNet = NetworkUtil.isNetworkAvailable(activity.context);
        if (checkNet) {
            activity.dialog = new LoadingDialog(activity.context, "成交中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // The returned flag is the connectivity result, and the dialog exists only when it is
        // true.
        return checkNet;
    }

}
