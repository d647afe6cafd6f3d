/*
 * After confirmation, dismisses the dialog, scrolls the order form back to its top, clears both
 * stored province ids and has PublishOrderActivity reset its form.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;
import cn.velmeno.partner.util2.PreferenceHelper;

/**
 * 清空重置
 *
 */
class PublishOrderResetListener implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderResetListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();

        activity.scrollView.scrollTo(0, 0);

        // AddressListCallback hides addresses whose ids equal these stored values, so resetting
        // them stops the old selection from filtering the address list.
        PreferenceHelper.getInstance().putString("from_province_id", "");
        PreferenceHelper.getInstance().putString("to_province_id", "");

        // 清空表单
        activity.resetForm();
    }
}
