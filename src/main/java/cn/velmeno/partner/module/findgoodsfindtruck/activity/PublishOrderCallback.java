/*
 * Handles the reply to publishing an order from PublishOrderActivity. onBefore, which runs first,
 * stores a cancelable loading dialog in activity.alertDialog when a network is found and returns
 * the check result; onSuccess and onError dismiss that dialog. Every onSuccess first clears the
 * cached from_province_id and to_province_id preferences, whatever the status, while onError
 * leaves them. A success finishes the activity and posts an EventJump on the default EventBus; a
 * failure shows either a sensitive-word message or ErrorMessages text.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.response.PublishOrder;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 发布运单回调
 */
class PublishOrderCallback extends HttpCallback<String> {
    final PublishOrderActivity activity;

    PublishOrderCallback(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        ToastUtil.show(activity.context, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onSuccess(String json) {
        //重置路线缓存信息
        PreferenceHelper.getInstance().putString("from_province_id", "");
        PreferenceHelper.getInstance().putString("to_province_id", "");
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        if (JsonUtils.parseStatus(json)) {
            ToastUtil.show(activity.context, "\u53d1\u5e03\u8fd0\u5355\u6210\u529f");
            activity.finish();
            EventBus.getDefault().post(new EventJump(true, 2001));
        } else {
            String message = JsonUtils.getMessage(json);
            // Only this error code is parsed further, into PublishOrder, to learn which fields
            // held sensitive words.
            if ("have_sensitive_words_error".equals(message)) {
                Gson gson = new Gson();
                PublishOrder publishOrder = gson.fromJson(json, PublishOrder.class);
                String msg = "";
                // Worked cases: both word lists non-empty gives the goods segment, the joining
                // remark segment and the suffix; only remarks gives the plain remark segment and
                // the suffix; only goods gives the goods segment and the suffix; neither gives the
                // suffix alone.
                if (publishOrder.data.goods_name_sensitive_words != null && publishOrder.data.goods_name_sensitive_words.size() > 0) {
                    msg = msg + "\u8d27\u54c1\u540d\u79f0";
                }
                if (publishOrder.data.remark_sensitive_words != null && publishOrder.data.remark_sensitive_words.size() > 0) {
                    if (publishOrder.data.goods_name_sensitive_words != null && publishOrder.data.goods_name_sensitive_words.size() > 0) {
                        msg = msg + "\u548c\u5907\u6ce8";
                    } else {
                        msg = msg + "\u5907\u6ce8";
                    }
                }
                msg = msg + "\u5305\u542b\u654f\u611f\u8bcd\u6c47";
                ToastUtil.show(activity.context, msg);
            } else {
                ToastUtil.show(activity.context, ErrorMessages.getText(message));
            }
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isNetworkAvailable(activity.context);
        //当前有网络显示Loading框
        if (networkConnected) {
            // The dialog is built on the activity itself, while the toasts use activity.context.
            activity.alertDialog = new LoadingDialog(activity, "\u53d1\u5e03\u8fd0\u5355\u4e2d");
            activity.alertDialog.setCancelable(true);
            activity.alertDialog.setCanceledOnTouchOutside(true);
            activity.alertDialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return networkConnected;
    }
}
