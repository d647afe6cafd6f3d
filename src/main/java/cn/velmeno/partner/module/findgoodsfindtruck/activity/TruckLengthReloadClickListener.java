/*
 * Puts the loading layout into its loading state, then calls loadTruckLengths to request the truck
 * length list again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 重新加载
 *
 */
class TruckLengthReloadClickListener implements View.OnClickListener {
    final SelectTruckLengthActivity activity;

    TruckLengthReloadClickListener(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadTruckLengths();
    }
}
