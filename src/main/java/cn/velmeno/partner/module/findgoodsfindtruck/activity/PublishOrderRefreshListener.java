package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class PublishOrderRefreshListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderRefreshListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Asks to cancel the assigned driver, exactly as PublishOrderReloadListener does.
        activity.showCancelAssignDialog();
    }
}
