/*
 * Cancel callback for the recommended-driver assign dialog: whatever action code arrives, it only
 * dismisses the dialog.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class PublishRecommendedDriverCancelListener implements DialogClickCallback {

    final PublishRecommendedDriverFragment fragment;

    PublishRecommendedDriverCancelListener(PublishRecommendedDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, int action) {
        dialog.dismiss();
    }
}
