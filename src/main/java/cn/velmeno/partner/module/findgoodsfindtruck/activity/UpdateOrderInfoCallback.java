/*
 * Loads an existing order into UpdatePublishOrderActivity for editing. onBefore shows a clickable
 * error state with a disconnected icon and message when offline. onResponse shows the content and,
 * on success, stores the decoded UpdateOrder on the activity before calling fillOrderData, which
 * fills the form from it. onError shows the busy toast and the error state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.UpdateOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class UpdateOrderInfoCallback extends HttpCallback<String> {
    final UpdatePublishOrderActivity activity;

    UpdateOrderInfoCallback(UpdatePublishOrderActivity activity3) {
        this.activity = activity3;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        this.activity.loadingLayout.showError();
        this.activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String str) {
        // Content is shown before the status check, so a failed status also leaves the form
        // visible, with only a toast.
        this.activity.loadingLayout.setClickable(false);
        this.activity.loadingLayout.showContent();
        if (JsonUtils.parseStatus(str)) {
            UpdateOrder updateOrder = new Gson().fromJson(str, UpdateOrder.class);
            // The order must be stored before fillOrderData runs, since that call reads it from
            // the activity.
            this.activity.order = updateOrder;
            this.activity.fillOrderData();
            return;
        }
        ToastUtil.show(this.activity.context, ErrorMessages.resolve(JsonUtils.getMessage(str)));
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!isAvaiable) {
            this.activity.loadingLayout.showError();
            this.activity.loadingLayout.setClickable(true);
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
            this.activity.backImage.setImageResource(R.drawable.ic_network_disconnected);
            this.activity.titleTextView.setText("网络连接失败，请检查一下网络设置");
        }
        return isAvaiable;
    }
}
