/*
 * Handles the HTTP round trip that assigns a driver to the current order for MyTruckTeamFragment.
 * checkNetworkAndShowDialog either shows a loading dialog and stores it on fragment.dialog, or
 * shows a network-error toast and returns false; onSuccess and onFailure dismiss that dialog. On
 * success it posts close, jump and refresh events over EventBus, chosen by the fragment's offset
 * and jumpTo fields.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class AssignDriverCallback extends HttpCallback<String> {

    final MyTruckTeamFragment fragment;

    AssignDriverCallback(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // dialog is null when no loading dialog was created on the fragment, so the dismiss is
        // guarded.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(result)) {
            ToastUtil.show(fragment.context, "指派司机成功");
            // Close event 1002 is posted after every successful assignment, before any
            // source-specific event.
            EventBus.getDefault().post(new EventClose(true, 1002));
            // offset holds the source value that MyTruckTeamHandler copied from the order's
            // getFrom. Example: offset 3001, which ChooseDriverClickListener sends, matches
            // neither 3000 nor 3002, so only events 1002 and refresh 102 go out.
            if (fragment.offset != 0) {
                //按来源关闭对应页面
                if (fragment.offset == 3000) {
                    EventBus.getDefault().post(new EventClose(true, 3000));
                } else if (fragment.offset == 3002) {
                    EventBus.getDefault().post(new EventClose(true, 3002));
                }
                EventBus.getDefault().post(new EventRefresh(true, 102));
            } else {
                // With no source, a jump event is posted only when jumpTo is nonzero; refresh 102
                // follows in both branches.
                if (fragment.jumpTo != 0) {
                    EventBus.getDefault().post(new EventJump(true, fragment.jumpTo));
                }
                EventBus.getDefault().post(new EventRefresh(true, 102));
            }
        } else {
            // A false status leads to the server's message, mapped through ErrorMessages, being
            // shown as the toast.
            String msg = JsonUtils.getMessage(result);
            ToastUtil.show(fragment.context, ErrorMessages.getMessage(msg));
        }
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (isNetAvailable) {
            fragment.dialog = new LoadingDialog(fragment.context, "指派司机中");
            // The dialog can be cancelled by the back key or by an outside touch; the result
            // callbacks still dismiss it if the field is set.
            fragment.dialog.setCancelable(true);
            fragment.dialog.setCanceledOnTouchOutside(true);
            fragment.dialog.show();
        } else {
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetAvailable;
    }
}
