/*
 * Click handler that dials the phone number of one fleet driver through PhoneDialer, using
 * UpdatePublishOrderActivity's context.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.model.AssignedDriver.Data.FleetDriversList.FleetData;
import cn.velmeno.partner.ui.PhoneDialer;

class CallFleetDriverListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;
    private final FleetData fleetData;

    CallFleetDriverListener(UpdatePublishOrderActivity activity2, FleetData fleetData) {
        this.activity = activity2;
        this.fleetData = fleetData;
    }

    @Override
    public void onClick(View view) {
        // The phone field is read at click time, not when the listener is built.
        PhoneDialer.dial(this.activity.context, this.fleetData.phone);
    }
}
