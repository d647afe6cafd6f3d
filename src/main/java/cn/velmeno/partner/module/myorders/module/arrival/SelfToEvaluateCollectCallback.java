/*
 * Handles the request that toggles the favourite-driver state on the evaluation screen. The
 * collect flag given at construction tells whether the request removes the favourite (true) or
 * adds it (false). That flag chooses the loading text, the toast and the new button state.
 * onBefore shows a LoadingDialog stored in the activity's confirmDialog field, and both outcomes
 * dismiss it.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;
import android.graphics.Color;

import com.squareup.okhttp.Request;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

/**
 * 送达评价页面Activity收藏司机回调类
 */
class SelfToEvaluateCollectCallback extends HttpCallback<String> {

    final SelfToEvaluateActivity activity;
    /**
     * True when the driver is already a favourite and this request removes it.
     */
    private final boolean collect;


    SelfToEvaluateCollectCallback(SelfToEvaluateActivity activity, boolean collect) {
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        if (null != activity.confirmDialog) {
            activity.confirmDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if (null != activity.confirmDialog) {
            activity.confirmDialog.dismiss();
        }
        if (JsonUtils.parseStatus(response)) {
            // On success the state flips: collect true sets favorite to false and restores the add
            // label and its color, while collect false does the reverse.
            if (collect) {
                activity.favorite = false;
                ToastUtil.show(activity.context, "取消收藏司机成功");
                activity.favoriteButton.setButtonColor(Color.parseColor("#4c74d1"));
                activity.favoriteButton.setText("收藏司机");
            } else {
                activity.favorite = true;
                ToastUtil.show(activity.context, "收藏司机成功");
                activity.favoriteButton.setButtonColor(Color.parseColor("#FF8000"));
                activity.favoriteButton.setText("取消收藏");
            }
        } else {
            // On failure, favorite and the button are left as they were; only the toast wording
            // depends on the direction.
            if (collect) {
                ToastUtil.show(activity.context, "取消收藏司机失败");
            } else {
                ToastUtil.show(activity.context, "收藏司机失败");
            }
        }
    }

    @Override
    public boolean onBefore(final Request request, final Context context) {
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity.context);
        // The loading text also follows collect, so the dialog names the action being performed.
        if (isConnected) {
            if (collect) {
                activity.confirmDialog = new LoadingDialog(activity, "取消收藏司机中");
            } else {
                activity.confirmDialog = new LoadingDialog(activity, "收藏司机中");
            }
            activity.confirmDialog.setCancelable(true);
            activity.confirmDialog.setCanceledOnTouchOutside(true);
            activity.confirmDialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnected;
    }
}
