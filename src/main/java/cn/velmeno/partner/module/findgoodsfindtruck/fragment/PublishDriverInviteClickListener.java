/*
 * Forwards an invite tap to the three-argument showAssignDialog of the publish fragment. Besides
 * the driver's real name and id, it passes the whole driver object, which the my-truck-team invite
 * listener does not pass.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;

class PublishDriverInviteClickListener implements View.OnClickListener {

    final PublishMyTruckTeamAdapter adapter;
    private final AssignedDriver.Data.FleetDriversList.FleetData driver;

    PublishDriverInviteClickListener(PublishMyTruckTeamAdapter adapter, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.showAssignDialog(driver.real_name, driver.driver_id, driver);
    }
}
