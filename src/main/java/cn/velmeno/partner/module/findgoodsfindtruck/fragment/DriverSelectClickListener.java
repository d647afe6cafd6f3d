/*
 * Click handler for a driver row's details control: it asks the adapter's fragment to show its
 * assign dialog with the bound driver's real name and id.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;

class DriverSelectClickListener implements View.OnClickListener {

   @Override
   public void onClick(View v) {
      // Name and id come from the driver captured when the row was bound.
      adapter.fragment.showAssignDialog(driver.real_name,
               driver.driver_id);
   }

   DriverSelectClickListener(RecommendedDriverAdapter recommendeddriveradapter, AssignedDriver.Data.DriversList.DriverData driverdata) {
      adapter = recommendeddriveradapter;
      driver = driverdata;
   }

   final RecommendedDriverAdapter adapter;
   private final AssignedDriver.Data.DriversList.DriverData driver;

}
