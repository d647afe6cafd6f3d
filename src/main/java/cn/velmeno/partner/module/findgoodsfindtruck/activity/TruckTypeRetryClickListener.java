/*
 * Shows the loading state first, then calls loadTruckTypes so a tap on the retry view fetches the
 * truck types again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class TruckTypeRetryClickListener implements View.OnClickListener {
    final SelectTruckTypeActivity activity;

    TruckTypeRetryClickListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadTruckTypes();
    }
}
