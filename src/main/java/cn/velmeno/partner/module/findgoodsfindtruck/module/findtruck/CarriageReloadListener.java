/*
 * Click handler that shows the loading state on the activity's layout and requests the order
 * detail again. CarriageOrderCallback later decides between content and error.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageReloadListener implements View.OnClickListener {
    final CarriageOutOfDateActivity activity;

    CarriageReloadListener(CarriageOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
