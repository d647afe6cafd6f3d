/*
 * Retries the order-detail load of the self-order screen when its loading layout is tapped.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class SelfOrderClickListener implements View.OnClickListener {
    final SelfOrderChooseDriverActivity activity;

    SelfOrderClickListener(final SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loading view is shown before the request starts, so the error view is replaced while
        // the new request runs.
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
