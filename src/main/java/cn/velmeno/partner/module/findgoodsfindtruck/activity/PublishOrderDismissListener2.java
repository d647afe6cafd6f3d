/*
 * Only dismisses the dialog it is attached to, leaving PublishOrderActivity and its form
 * unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * 关闭对话框
 *
 */
class PublishOrderDismissListener2 implements DialogClickCallback {
    final PublishOrderActivity activity;

    PublishOrderDismissListener2(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id) {
        dialog.dismiss();
    }
}
