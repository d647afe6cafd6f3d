/*
 * Dialog button callback that closes the dialog and then asks SystemSettingsActivity to log out,
 * so the dialog is already gone when logout begins.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * Logout click listener.
 */
class SystemSettingsLogoutListener implements DialogClickCallback {
    final SystemSettingsActivity activity;

    SystemSettingsLogoutListener(SystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        activity.logout();
    }
}
