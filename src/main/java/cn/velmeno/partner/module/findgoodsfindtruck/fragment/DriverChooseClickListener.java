/*
 * Per-row click listener that hands the captured driver's real_name, its driver_id and the driver
 * object itself to showAssignDialog on the adapter's fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver.Data.DriversList.DriverData;

class DriverChooseClickListener implements View.OnClickListener {

    private final DriverData driver;
    final DriverListAdapter adapter;
    DriverChooseClickListener(DriverListAdapter adapter, DriverData driver){
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showAssignDialog(driver.real_name, driver.driver_id, driver);

    }
}
