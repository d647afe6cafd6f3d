/*
 * Dialog button callback that only dismisses the dialog; the stored SystemSettingsActivity is kept
 * but never used.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * Dismiss listener.
 */
class SystemSettingsDismissListener implements DialogClickCallback {
    final SystemSettingsActivity activity;

    SystemSettingsDismissListener(SystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
