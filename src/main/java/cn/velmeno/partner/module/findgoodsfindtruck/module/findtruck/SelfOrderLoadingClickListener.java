/*
 * Retry click for SelfOrderChooseDriverActivity that shows the loading view first and then calls
 * requestOrderDetails to fetch the order again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class SelfOrderLoadingClickListener implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    SelfOrderLoadingClickListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
