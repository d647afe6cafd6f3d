/*
 * Confirm callback for assigning a fleet driver on the publish side. It closes the dialog and then
 * calls the fragment's assignDriver with the driver captured when it was built.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class PublishMyTruckTeamConfirmListener implements DialogClickCallback {

    final PublishMyTruckTeamFragment fragment;
    private final AssignedDriver.Data.FleetDriversList.FleetData driver;

    PublishMyTruckTeamConfirmListener(PublishMyTruckTeamFragment fragment,
                                      AssignedDriver.Data.FleetDriversList.FleetData driver) {
        this.fragment = fragment;
        this.driver = driver;
    }

    @Override
    public void onClick(Dialog dialog, int action) {
        // The action code is ignored, and the dialog is closed before assignDriver runs.
        dialog.dismiss();
        fragment.assignDriver(driver);
    }
}
