/*
 * Handles the response to the driver-assignment request made from RecommendedDriverFragment.
 * onBefore checks connectivity and, when connected, stores a loading dialog on the fragment.
 * onFailure and onSuccess dismiss that dialog before showing a toast. On a successful status,
 * onSuccess posts EventBus events chosen from the fragment's count and jumpTo fields.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class AssignDriverCallback2 extends HttpCallback<String> {

    final RecommendedDriverFragment fragment;
    AssignDriverCallback2(RecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // onBefore creates the dialog only when the device is connected, so it may still be null
        // here.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String data) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }

        // A false status sends the server's message through ErrorMessages.resolve for the toast,
        // and no events are posted.
        boolean status = JsonUtils.parseStatus(data);
        if(status){
            ToastUtil.show(fragment.context, "指派司机成功");
            // This close event is posted on every success, before any of the events that depend on
            // count.
            EventBus.getDefault().post(new EventClose(true, 1002));
            // count is copied from the order's from value by RecommendedOrderHandler. For example,
            // 3000 posts a second close event carrying 3000, while another nonzero value such as 5
            // posts only the refresh event.
            if (fragment.count != 0) {
                if (fragment.count == 3000) {
                    EventBus.getDefault().post(new EventClose(true, 3000));
                } else if (fragment.count == 3002) {
                    EventBus.getDefault().post(new EventClose(true, 3002));
                }
                EventBus.getDefault().post(new EventRefresh(true, 102));
            } else {
                // When count is zero, a jump event is posted only if jumpTo is nonzero; both
                // branches end with the same refresh event carrying 102.
                if (fragment.jumpTo != 0) {
                    EventBus.getDefault().post(new EventJump(true, fragment.jumpTo));
                }
                EventBus.getDefault().post(new EventRefresh(true, 102));
            }
        }else{
            String error = JsonUtils.getMessage(data);
            ToastUtil.show(fragment.context,  ErrorMessages.resolve(error));
        }

    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean enable = NetworkUtil.isConnected(fragment.context);
        if (enable) {
            fragment.dialog = new LoadingDialog(fragment.context, "指派司机中");
            // The loading dialog can be cancelled both by the back key and by a touch outside it.
            fragment.dialog.setCancelable(true);
            fragment.dialog.setCanceledOnTouchOutside(true);
            fragment.dialog.show();
        }else{
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
        }
        // Returns whether the device is connected; when offline, only the toast is shown and no
        // dialog is created.
        return enable;
    }
}
