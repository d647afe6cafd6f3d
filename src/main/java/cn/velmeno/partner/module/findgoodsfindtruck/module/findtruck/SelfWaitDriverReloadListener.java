/*
 * Click handler that turns the loading layout back to loading and calls requestOrderDetails again.
 * SelfWaitDriverOrderCallback settles the result.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class SelfWaitDriverReloadListener implements View.OnClickListener {
    final SelfWaitDriverHandleActivity activity;

    SelfWaitDriverReloadListener(SelfWaitDriverHandleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
