/*
 * Click handler that closes CarriageUnassessActivity by calling finish, returning the user to the
 * activity under it.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageUnassessCloseListener implements android.view.View.OnClickListener {
    final CarriageUnassessActivity activity;

    CarriageUnassessCloseListener(CarriageUnassessActivity carriageunassessactivity) {
        activity = carriageunassessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
