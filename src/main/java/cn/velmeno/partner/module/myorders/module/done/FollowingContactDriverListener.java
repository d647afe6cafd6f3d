package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

import cn.velmeno.partner.ui.PhoneDialer;

/**
 * monitorData is read at click time and stays null until the monitor request succeeds.
 */
class FollowingContactDriverListener implements View.OnClickListener {
    final FollowingActivity activity;

    FollowingContactDriverListener(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.call(activity.context, activity.monitorData.driver_tel);
    }
}
