/*
 * Click handler that finishes the activity it was built with, so a tap on the attached view closes
 * this screen.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageAssignBackListener implements View.OnClickListener {

    final CarriageWaitAssignDriverActivity activity;

    CarriageAssignBackListener(CarriageWaitAssignDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
