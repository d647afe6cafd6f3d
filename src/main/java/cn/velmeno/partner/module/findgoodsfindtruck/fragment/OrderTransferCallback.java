/*
 * Callback for the request that moves an order into the square, with a progress dialog shown while
 * it runs. The network check creates that dialog and stores it in the fragment's dialog field, and
 * both the success and failure paths dismiss it from there. On a good status a toast confirms and
 * an EventRefresh is posted on the default EventBus for subscribers elsewhere; server errors are
 * resolved to readable text and toasted.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class OrderTransferCallback extends HttpCallback<String> {
    final FindTruckFragment fragment;

    OrderTransferCallback(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        // dialog is only assigned in checkNetwork's connected branch, so it may still be null
        // here.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(fragment.context, "丢进广场成功");
            //发布通知
            EventBus.getDefault().post(new EventRefresh(true, 102));
        } else {
            String message = JsonUtils.getMessage(response);
            String errorText = ErrorTextResolver.resolve(message);
            ToastUtil.show(fragment.context, errorText);
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isConnected(fragment.context);
        if (networkConnected) {
            // A new dialog replaces whatever the field held; being cancelable, the user may close
            // it before the response arrives.
            fragment.dialog = new LoadingDialog(
                    fragment.context,
                    "运单丢进广场中");
            fragment.dialog.setCancelable(true);
            fragment.dialog.setCanceledOnTouchOutside(true);
            fragment.dialog.show();
        } else {
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
        }

        return networkConnected;
    }
}
