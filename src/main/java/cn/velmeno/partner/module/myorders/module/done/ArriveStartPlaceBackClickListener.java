package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Closes the arrive-start-place screen.
 */
class ArriveStartPlaceBackClickListener implements View.OnClickListener {
    final CommonDriverArriveStartPlaceActivity activity;

    ArriveStartPlaceBackClickListener(CommonDriverArriveStartPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
