/*
 * Confirm callback for the driver details dialog: it dismisses the dialog first, then calls
 * updateFavorite with the stored favorite flag, the same steps as the favorite confirmation.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class UnfavoriteConfirmListener implements DialogClickCallback {
    final DriverDetailsActivity activity;
    private final boolean favorite;

    UnfavoriteConfirmListener(DriverDetailsActivity activity, boolean favorite) {
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public void onClick(Dialog dialog, int v) {
        dialog.dismiss();
        activity.updateFavorite(favorite);
    }
}
