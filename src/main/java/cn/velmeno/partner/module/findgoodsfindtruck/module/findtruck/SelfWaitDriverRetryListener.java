/*
 * Click handler that shows the loading state and sends requestOrderDetails again. The activity's
 * callback then moves the layout to content or error.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class SelfWaitDriverRetryListener implements View.OnClickListener {

    final SelfWaitDriverHandleActivity activity;

    SelfWaitDriverRetryListener(SelfWaitDriverHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
