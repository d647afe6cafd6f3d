/*
 * Checks for a newer app version for SystemSettingsActivity, without any loading dialog. Gson
 * parses a body with a successful status into APPUpgrade. When that carries data with a non-empty
 * src, the activity's upgradeAvailable flag is set and versionText shows the new version name. A
 * failed status shows the resolved server message.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.APPUpgrade;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class UpgradeCheckCallback extends HttpCallback<String> {
    final SystemSettingsActivity activity;

    UpgradeCheckCallback(SystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String body) {
        if (JsonUtils.parseStatus(body)) {
            try {
                Gson gson = new Gson();
                APPUpgrade appUpgrade = gson.fromJson(body, APPUpgrade.class);
                // Missing data or an empty src leaves both upgradeAvailable and the label
                // untouched; this callback never sets the flag back to false.
                if (appUpgrade.data != null && !TextUtils.isEmpty(appUpgrade.data.src)) {
                    activity.upgradeAvailable = true;
                    // For a version_name of 2.1 the label reads 更新至V2.1.
                    activity.versionText.setText("更新至V" + appUpgrade.data.version_name);
                }
            } catch (Exception e) {
                // Parse errors are printed and swallowed, so the screen keeps its previous state.
                e.printStackTrace();
            }
        } else {
            String msg = JsonUtils.getMessage(body);
            ToastUtil.show(activity.context, ErrorMessages.resolve(msg));
        }
    }

    @Override
    public boolean checkNetwork(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity.context);
        if (!isNetworkAvailable) {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
