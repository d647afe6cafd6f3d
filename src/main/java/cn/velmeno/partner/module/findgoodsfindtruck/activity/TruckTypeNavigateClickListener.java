/*
 * When hasSelection is false, a navigation tap finishes SelectTruckTypeActivity at once; otherwise
 * confirmAbandon is called instead of finishing.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class TruckTypeNavigateClickListener implements View.OnClickListener {
    final SelectTruckTypeActivity activity;

    TruckTypeNavigateClickListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasSelection()) {
            activity.confirmAbandon();
        } else {
            activity.finish();
        }
    }
}
