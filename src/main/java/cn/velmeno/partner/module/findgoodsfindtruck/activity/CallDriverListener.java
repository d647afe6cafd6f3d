/*
 * Click handler that dials the phone number of one assigned driver through PhoneDialer, using
 * UpdatePublishOrderActivity's context.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver.Data.DriversList.DriverData;
import cn.velmeno.partner.ui.PhoneDialer;

class CallDriverListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;
    private final DriverData driverData;

    CallDriverListener(UpdatePublishOrderActivity activity2, DriverData driverData) {
        this.activity = activity2;
        this.driverData = driverData;
    }

    @Override
    public void onClick(View view) {
        // The phone field is read at click time, not when the listener is built.
        PhoneDialer.dial(this.activity.context, this.driverData.phone);
    }
}
