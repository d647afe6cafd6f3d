/*
 * Click handler that resets the loading layout to loading and calls requestOrderDetail again. The
 * response callback then replaces that state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CarriageRetryListener implements View.OnClickListener {
    final CarriageOutOfDateActivity activity;

    CarriageRetryListener(CarriageOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetail();
    }
}
