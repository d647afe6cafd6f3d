/*
 * Opens DriverDetailsActivity for the tapped row of the my-truck-team list, passing the driver id
 * and a fixed "from" value. fragment.drivers must stay in the same order as the adapter rows,
 * because the index is taken directly from the list position.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

class MyTruckTeamItemClickListener implements AdapterView.OnItemClickListener {

    final MyTruckTeamFragment fragment;

    MyTruckTeamItemClickListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // the list has a header row, so item positions start at 1
        AssignedDriver.Data.FleetDriversList.FleetData driverData = fragment.drivers.get(position - 1);
        intent.putExtra("driver_id", driverData.driver_id);
        // This list sends 3003 while PublishMyTruckTeamItemClickListener sends 3004, so the
        // details screen receives a different value from each list.
        intent.putExtra("from", 3003);
        intent.setClass(fragment.context, DriverDetailsActivity.class);
        fragment.startActivity(intent);
    }
}
