/*
 * Click handler that switches the carriage activity's loading layout to its loading state. It then
 * asks the activity to request the order detail again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class UnKeepDateClickListener implements View.OnClickListener {
    final CarriageDriverUnKeepDateActivity activity;

    UnKeepDateClickListener(CarriageDriverUnKeepDateActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.loadingLayout.showLoading();
        this.activity.requestOrderDetail();
    }
}
