/*
 * Puts the loading layout into its loading state, then calls loadTruckTypes to request the truck
 * type list again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class TruckTypeReloadClickListener implements View.OnClickListener {
    final SelectTruckTypeActivity activity;

    TruckTypeReloadClickListener(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadTruckTypes();
    }
}
