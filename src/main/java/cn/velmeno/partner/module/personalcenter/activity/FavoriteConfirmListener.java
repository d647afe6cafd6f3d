/*
 * Confirm-button callback that closes the dialog and then asks DriverDetailsActivity to update the
 * favorite state, passing along the flag captured at construction.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class FavoriteConfirmListener implements DialogClickCallback {
    final DriverDetailsActivity activity;
    private final boolean favorite;

    FavoriteConfirmListener(DriverDetailsActivity activity, boolean favorite) {
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public void onClick(Dialog dialog, int v) {
        dialog.dismiss();
        activity.updateFavorite(favorite);
    }
}
