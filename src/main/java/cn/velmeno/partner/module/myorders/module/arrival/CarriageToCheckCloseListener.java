/*
 * Click handler that finishes its CarriageToCheckActivity, closing the screen and returning to the
 * activity below it.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageToCheckCloseListener implements android.view.View.OnClickListener {
    final CarriageToCheckActivity activity;

    CarriageToCheckCloseListener(CarriageToCheckActivity carriagetocheckactivity) {
        activity = carriagetocheckactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
