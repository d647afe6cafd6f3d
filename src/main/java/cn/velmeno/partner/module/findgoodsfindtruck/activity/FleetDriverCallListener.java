/*
 * Click listener for one fleet driver entry in PublishOrderActivity: each click passes the phone
 * of the FleetData given at construction to PhoneDialer.call, the fleet counterpart of
 * DriverCallListener.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.PhoneDialer;

class FleetDriverCallListener implements View.OnClickListener {
    final PublishOrderActivity activity;
    private final AssignedDriver.Data.FleetDriversList.FleetData fleetDriver;

    FleetDriverCallListener(PublishOrderActivity activity, AssignedDriver.Data.FleetDriversList.FleetData fleetDriver) {
        this.activity = activity;
        this.fleetDriver = fleetDriver;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.call(activity.context, fleetDriver.phone);
    }
}
