/*
 * Handles the request that puts an order into the square from the refuse screen. onBefore creates
 * and shows a cancelable loading dialog in the activity's shared dialog field, but only when a
 * network is available. onFailure and onSuccess both dismiss it. On a good status it posts an
 * EventRefresh on the default EventBus and finishes the activity. On a bad status the screen stays
 * open and shows the resolved server message.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class PublishToSquareCallback extends HttpCallback<String> {
    final SelfOrderDriverRefuseActivity activity;

    PublishToSquareCallback(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
        // The dialog field is also written by the revoke request. It stays null when no request on
        // this activity got past onBefore, hence the check.
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            ToastUtil.show(this.activity.context, "丢进广场成功");
            EventBus.getDefault().post(new EventRefresh(true, 102));
            this.activity.finish();
            return;
        }
        ToastUtil.show(this.activity.context, ErrorTextResolver.resolve(JsonUtils.getMessage(response)));
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean flag = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!flag) {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        } else {
            this.activity.dialog = new LoadingDialog(this.activity, "运单丢进广场中");
            this.activity.dialog.setCancelable(true);
            this.activity.dialog.setCanceledOnTouchOutside(true);
            this.activity.dialog.show();
        }
        return flag;
    }
}
