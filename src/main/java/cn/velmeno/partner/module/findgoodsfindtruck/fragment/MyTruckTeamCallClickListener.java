/*
 * Dials the phone number of the single driver this listener was built with, using the context of
 * the adapter's fragment. Because the adapter creates one listener for each bound row, a tap calls
 * that row's driver.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.PhoneDialer;

class MyTruckTeamCallClickListener implements View.OnClickListener {

    final MyTruckTeamAdapter adapter;
    private final AssignedDriver.Data.FleetDriversList.FleetData driver;

    MyTruckTeamCallClickListener(MyTruckTeamAdapter adapter, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.call(adapter.fragment.context, driver.phone);
    }
}
