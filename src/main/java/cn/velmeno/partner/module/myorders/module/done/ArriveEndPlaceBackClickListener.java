package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Closes the arrive-end-place screen.
 */
class ArriveEndPlaceBackClickListener implements View.OnClickListener {
    final CommonDriverArriveEndPlaceActivity activity;

    ArriveEndPlaceBackClickListener(CommonDriverArriveEndPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
