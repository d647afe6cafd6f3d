/*
 * Click handler for a driver row's call button: it keeps the row's driver and its adapter, and on
 * click dials that driver's phone through the adapter's fragment context.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.PhoneDialer;

class DriverCallClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so the number dialed is always the one bound to this row.
     */
    private final AssignedDriver.Data.DriversList.DriverData driver;

    @Override
    public void onClick(View v) {
        PhoneDialer.call(adapter.fragment.context,
                driver.phone);
    }

    DriverCallClickListener2(RecommendedDriverAdapter recommendeddriveradapter, AssignedDriver.Data.DriversList.DriverData driverdata) {
        adapter = recommendeddriveradapter;
        driver = driverdata;
    }

    final RecommendedDriverAdapter adapter;
}
