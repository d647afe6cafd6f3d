/*
 * Closes SelectTruckLengthActivity when the back view is tapped; no result is set here.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 返回
 *
 */
class TruckLengthBackClickListener implements View.OnClickListener {
    final SelectTruckLengthActivity activity;

    TruckLengthBackClickListener(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
