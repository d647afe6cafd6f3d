/*
 * Per-row click listener that places a phone call to the driver captured at construction, using
 * that driver's phone number and the context of the adapter's fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver.Data.DriversList.DriverData;
import cn.velmeno.partner.ui.PhoneDialer;

class DriverCallClickListener implements View.OnClickListener {

    private final DriverData driver;
    final DriverListAdapter adapter;
    DriverCallClickListener(DriverListAdapter adapter, DriverData driver){
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        //电话框
        PhoneDialer.call(adapter.fragment.context, driver.phone);

    }
}
