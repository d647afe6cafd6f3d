/*
 * Forwards a tap on the action view to SelectTruckTypeActivity.submitSelection, which does all the
 * work.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 提交选择
 *
 */
class TruckTypeActionClickListener implements View.OnClickListener {
    final SelectTruckTypeActivity activity;

    TruckTypeActionClickListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSelection();
    }
}
