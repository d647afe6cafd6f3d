/*
 * Sends a favorite toggle for the driver shown in DriverDetailsActivity and reports the outcome.
 * The favorite flag picks the wording: when true the loading dialog and success toast use the
 * removal text, otherwise the adding text. onStart creates the shared activity.dialog only when
 * the network is up, and both completion handlers dismiss it first. On a successful status the
 * activity is closed and refresh events are posted over EventBus; on a failed status the server
 * message is resolved and toasted.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class FavoriteCallback extends HttpCallback<String> {
    final DriverDetailsActivity activity;
    /**
     * Selects the loading text and success toast; apart from that, both branches do the same work.
     */
    private final boolean favorite;

    FavoriteCallback(DriverDetailsActivity activity, boolean favorite) {
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public void onFailure(Request request, Exception arg1) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

    }

    @Override
    public void onSuccess(String response) {

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        boolean isSuccess = JsonUtils.parseStatus(response);

        if (isSuccess) {
            if (favorite) {
                ToastUtil.show(activity.context, "取消收藏司机成功");
                // The 3003 refresh event goes out only when from equals 3003: from 3003 posts
                // EventRefresh(true, 3003) and then the 106 event, while any other from posts just
                // the 106 event.
                if (activity.from != 0 && activity.from == 3003) {
                    EventBus.getDefault().post(new EventRefresh(true, 3003));
                }

            } else {
                ToastUtil.show(activity.context, "收藏司机成功");
                if (activity.from != 0 && activity.from == 3003) {
                    EventBus.getDefault().post(new EventRefresh(true, 3003));
                }

            }
            // The activity is closed on every successful status, in both branches, before the
            // general 106 refresh event is posted.
            activity.finish();
            EventBus.getDefault().post(new EventRefresh(true, 106));

        } else {
            String msg = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(msg));
        }

    }

    @Override
    public boolean onStart(Request arg0, Context arg1) {

        boolean isOk = NetworkUtil.isNetworkAvailable(activity.context);

        if (isOk) {
            if (favorite) {
                activity.dialog = new LoadingDialog(activity.context, "取消收藏司机中");
            } else {
                activity.dialog = new LoadingDialog(activity.context, "收藏司机中");
            }
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isOk;

    }
}
