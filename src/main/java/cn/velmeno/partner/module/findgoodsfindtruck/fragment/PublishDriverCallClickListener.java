/*
 * Calls the phone number of the driver bound to one row of the publish-side fleet list, taking the
 * context from PublishMyTruckTeamAdapter's fragment. The adapter creates one instance for each row
 * it binds.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.PhoneDialer;

class PublishDriverCallClickListener implements View.OnClickListener {

    final PublishMyTruckTeamAdapter adapter;
    private final AssignedDriver.Data.FleetDriversList.FleetData driver;

    PublishDriverCallClickListener(PublishMyTruckTeamAdapter adapter, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.call(adapter.fragment.context, driver.phone);
    }
}
