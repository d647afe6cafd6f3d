/*
 * Cancel callback for the assign dialog of the publish fleet list: whatever action code arrives,
 * it only dismisses the dialog.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class PublishMyTruckTeamCancelListener implements DialogClickCallback {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamCancelListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, int action) {
        dialog.dismiss();
    }
}
