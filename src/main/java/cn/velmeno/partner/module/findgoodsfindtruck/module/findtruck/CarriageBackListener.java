/*
 * Click handler that closes the out-of-date order screen by finishing its activity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageBackListener implements View.OnClickListener {
    final CarriageOutOfDateActivity activity;

    CarriageBackListener(CarriageOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
