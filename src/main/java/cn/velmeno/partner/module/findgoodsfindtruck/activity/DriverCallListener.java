/*
 * Click listener bound to one driver entry of PublishOrderActivity; each click passes that
 * driver's phone to PhoneDialer.call with the activity's context, and the driver is fixed at
 * construction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.ui.PhoneDialer;

/**
 * 拨打司机电话
 */
class DriverCallListener implements View.OnClickListener {
    final PublishOrderActivity activity;
    private final AssignedDriver.Data.DriversList.DriverData driver;

    DriverCallListener(PublishOrderActivity activity, AssignedDriver.Data.DriversList.DriverData driver) {
        this.activity = activity;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.call(activity.context, driver.phone);
    }
}
