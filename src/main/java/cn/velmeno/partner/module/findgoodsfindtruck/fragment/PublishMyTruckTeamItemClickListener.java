/*
 * Opens DriverDetailsActivity for a tapped row of the publish fleet list, passing the driver id
 * and a fixed "from" value. The row index comes from fragment.driverList, which the page callbacks
 * replace or extend, so that list must match the adapter rows.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

class PublishMyTruckTeamItemClickListener implements AdapterView.OnItemClickListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamItemClickListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // the list has a header row, so item positions start at 1
        AssignedDriver.Data.FleetDriversList.FleetData driverData = fragment.driverList.get(position - 1);
        intent.putExtra("driver_id", driverData.driver_id);
        // This list sends 3004, which differs from the 3003 sent by MyTruckTeamItemClickListener.
        intent.putExtra("from", 3004);
        intent.setClass(fragment.context, DriverDetailsActivity.class);
        fragment.startActivity(intent);
    }
}
