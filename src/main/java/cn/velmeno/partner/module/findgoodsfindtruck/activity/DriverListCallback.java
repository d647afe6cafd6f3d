/*
 * Handles the request that loads driver counts for AssignedDriverBetaActivity. onBefore opens the
 * activity's dDialog only when the network check passes, and onSuccess and onFailure dismiss it if
 * it is set. A successful response is parsed with Gson into MyTruckTeamDriver. Its two counts are
 * written into the everyTab and smartTab labels, and showTab(2) is called when only the second
 * count is non-zero.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class DriverListCallback extends HttpCallback<String> {
    final AssignedDriverBetaActivity activity;

    DriverListCallback(AssignedDriverBetaActivity assigneddriverbetaactivity) {
        super();
        activity = assigneddriverbetaactivity;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        // The toast is shown before the dialog is dismissed, and both happen on any failure,
        // whatever the exception.
        ToastUtil.show(activity.context, "\u7CFB\u7EDF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        if (activity.dDialog != null) {
            activity.dDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String s) {
        if (activity.dDialog != null) {
            activity.dDialog.dismiss();
        }
        if (JsonUtils.parseStatus(s)) {
            // The whole response string, not just its data part, is mapped to MyTruckTeamDriver,
            // so the model must mirror the outer JSON and its data object.
            cn.velmeno.partner.model.MyTruckTeamDriver myteamdriver = (cn.velmeno.partner.model.MyTruckTeamDriver) (new Gson()).fromJson(s, cn.velmeno.partner.model.MyTruckTeamDriver.class);
            activity.everyTab.setText((new StringBuilder()).append("\u6536\u85CF\uFF08").append(myteamdriver.data.fleet_drivers_list_sum).append("\uFF09\u4E2A").toString());
            activity.smartTab.setText((new StringBuilder()).append("\u63A8\u8350\uFF08").append(myteamdriver.data.drivers_list_sum).append("\uFF09\u4E2A").toString());
            // For example, fleet_drivers_list_sum 0 and drivers_list_sum 4 calls showTab(2).
            // Counts of 0 and 0, or any non-zero first count, leave the current tab unchanged.
            if (myteamdriver.data.fleet_drivers_list_sum == 0 && myteamdriver.data.drivers_list_sum > 0) {
                activity.showTab(2);
            }
        } else {
            String s1 = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(s1));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean flag = NetworkUtil.isNetworkAvailable(activity.context);
        if (flag) {
            // Unlike in the address callbacks, this dialog is built with activity.context rather
            // than the activity itself.
            activity.dDialog = new LoadingDialog(activity.context, "\u8BF7\u6C42\u8D44\u6599\u4E2D");
            activity.dDialog.setCancelable(true);
            activity.dDialog.setCanceledOnTouchOutside(true);
            activity.dDialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u8BBE\u7F6E");
        }
        return flag;
    }
}
