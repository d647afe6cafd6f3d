/*
 * Confirm callback for assigning a recommended driver. Unlike the fleet-list confirm, it carries a
 * DriversList.DriverData and passes it to that fragment's assignDriver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Dialog;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class PublishRecommendedDriverConfirmListener implements DialogClickCallback {

    final PublishRecommendedDriverFragment fragment;
    private final AssignedDriver.Data.DriversList.DriverData driver;

    PublishRecommendedDriverConfirmListener(PublishRecommendedDriverFragment fragment,
                                            AssignedDriver.Data.DriversList.DriverData driver) {
        this.fragment = fragment;
        this.driver = driver;
    }

    @Override
    public void onClick(Dialog dialog, int action) {
        // The dialog is dismissed before assignDriver runs, and the action code is ignored.
        dialog.dismiss();
        fragment.assignDriver(driver);
    }
}
