/*
 * Shows the loading state first and then calls loadTruckLengths, so a tap on the retry view
 * fetches the truck length list again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 点击重试
 *
 */
class TruckLengthRetryClickListener implements View.OnClickListener {
    final SelectTruckLengthActivity activity;

    TruckLengthRetryClickListener(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadTruckLengths();
    }
}
