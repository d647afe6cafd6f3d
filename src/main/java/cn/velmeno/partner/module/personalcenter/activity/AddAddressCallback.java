/*
 * Drives the request that saves a new address for AddAddressActivity. When the device is online,
 * checkNetwork stores a cancelable loading dialog in the activity's addressDialog field. onSuccess
 * and onFailure dismiss that dialog and report the outcome through toasts. An accepted save posts
 * an EventRefresh on the default EventBus and finishes the activity. A rejected save keeps the
 * activity open and shows the server message passed through ErrorMessages.resolve.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class AddAddressCallback extends HttpCallback<String> {
    final AddAddressActivity activity;

    AddAddressCallback(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (activity.addressDialog != null) activity.addressDialog.dismiss();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        // The dialog is only created when checkNetwork saw a connection, so it may still be null
        // here.
        if (activity.addressDialog != null) activity.addressDialog.dismiss();
        if (JsonUtils.parseStatus(body)) {
            ToastUtil.show(activity.context, "新增地址成功");
            EventBus.getDefault().post(new EventRefresh(true, 100));
            activity.finish();
        } else {
            // A rejected body does not finish the activity, so the user stays on the address
            // screen.
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (isNetworkAvailable) {
            activity.addressDialog = new LoadingDialog(activity, "新增地址中");
            activity.addressDialog.setCancelable(true);
            activity.addressDialog.setCanceledOnTouchOutside(true);
            activity.addressDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        // Reports availability to the caller; on false no dialog is shown, only the offline toast.
        return isNetworkAvailable;
    }
}
