/*
 * Handles the reply to an order-update request from UpdatePublishOrderActivity. onBefore shows a
 * cancelable loading dialog stored on the activity, or toasts when offline; both result callbacks
 * dismiss it. On success it toasts, finishes the activity and posts EventBus events for other
 * screens. On failure it shows either a sensitive-word message built from the response's word
 * lists or the resolved server error.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.model.response.PublishOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class UpdateOrderCallback extends HttpCallback<String> {
    final UpdatePublishOrderActivity activity;

    UpdateOrderCallback(UpdatePublishOrderActivity updatePublishOrderActivity) {
        this.activity = updatePublishOrderActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The dialog is absent when onBefore did not create one.
        if(activity.dialog!=null){
            this.activity.dialog.dismiss();
        }

        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onResponse(String str) {
        String names;
        if(activity.dialog!=null){
            this.activity.dialog.dismiss();
        }

        if (JsonUtils.parseStatus(str)) {
            ToastUtil.show(this.activity.context, "修改运单成功");
            // finish only schedules the close, so the events below are still posted from this
            // callback.
            this.activity.finish();
            // The close event is sent only when closeOnSuccess is set and closeObject is non-zero,
            // and it carries that value to subscribers.
            if(activity.closeOnSuccess &&activity.closeObject!=0){
                EventBus.getDefault().post(new EventClose(true,activity.closeObject));
            }
            // Jump and refresh events carry fixed codes that subscribers elsewhere match on.
            EventBus.getDefault().post(new EventJump(true,2001));
            EventBus.getDefault().post(new EventRefresh(true,105));
        } else {
            names = JsonUtils.getMessage(str);
            // For this error the full response is decoded again to find which fields hold
            // sensitive words.
            if ("have_sensitive_words_error".equals(names)) {
                PublishOrder publishOrder = new Gson().fromJson(str, PublishOrder.class);
                names = "";
                // Example: words in both lists give "货品名称和备注包含敏感词汇", words in the remark only give
                // "备注包含敏感词汇", and empty lists give just "包含敏感词汇".
                if (publishOrder.data.goods_name_sensitive_words != null && publishOrder.data.goods_name_sensitive_words.size() > 0) {
                    names = new StringBuilder(String.valueOf("")).append("货品名称").toString();
                }
                if (publishOrder.data.remark_sensitive_words != null && publishOrder.data.remark_sensitive_words.size() > 0) {
                    names = (publishOrder.data.goods_name_sensitive_words == null || publishOrder.data.goods_name_sensitive_words.size() <= 0) ? new StringBuilder(String.valueOf(names)).append("备注").toString() : new StringBuilder(String.valueOf(names)).append("和备注").toString();
                }
                ToastUtil.show(this.activity.context, new StringBuilder(String.valueOf(names)).append("包含敏感词汇").toString());
                return;
            }
            ToastUtil.show(this.activity.context, ErrorMessages.resolve(names));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (isAvaiable) {
            // The dialog is stored on the activity so onError and onResponse can dismiss it.
            this.activity.dialog= new LoadingDialog(activity, "修改运单中");
            this.activity.dialog.setCancelable(true);
            this.activity.dialog.setCanceledOnTouchOutside(true);
            this.activity.dialog.show();
        } else {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isAvaiable;
    }
}
