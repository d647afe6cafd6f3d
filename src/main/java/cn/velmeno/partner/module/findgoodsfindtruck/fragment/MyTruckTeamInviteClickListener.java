/*
 * Forwards an invite tap to the fragment's showAssignDialog with the captured driver's real name
 * and id. The adapter field is read only to reach that fragment, and the tapped view is not used.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;

class MyTruckTeamInviteClickListener implements View.OnClickListener {

    final MyTruckTeamAdapter adapter;
    private final AssignedDriver.Data.FleetDriversList.FleetData driver;

    MyTruckTeamInviteClickListener(MyTruckTeamAdapter adapter, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.showAssignDialog(driver.real_name, driver.driver_id);
    }
}
