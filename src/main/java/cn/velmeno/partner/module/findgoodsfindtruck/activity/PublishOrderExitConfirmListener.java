/*
 * Confirms leaving PublishOrderActivity: it dismisses the dialog, clears the from_province_id and
 * to_province_id preferences as PublishOrderCallback does on a reply, then finishes the activity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;
import cn.velmeno.partner.util2.PreferenceHelper;

/**
 * 确认离开当前页面
 */
class PublishOrderExitConfirmListener implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderExitConfirmListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int result) {
        dialog.dismiss();
        //重置缓存路线
        PreferenceHelper.getInstance().putString("from_province_id", "");
        PreferenceHelper.getInstance().putString("to_province_id", "");
        activity.finish();
    }
}
