package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class PublishOrderReloadListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderReloadListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same action as PublishOrderRefreshListener: asks to cancel the assigned driver.
        activity.showCancelAssignDialog();
    }
}
