/*
 * Opens FollowingActivity for the order shown in ExceptionDetailsActivity, passing its order_sn as
 * an extra.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

class FollowingClickListener implements View.OnClickListener {
    final ExceptionDetailsActivity activity;

    FollowingClickListener(ExceptionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Reads orderData at tap time, so it must already be bound; a null orderData throws
        // NullPointerException here.
        intent.putExtra("order_sn", activity.orderData.order_sn);
        intent.setClass(activity.context, FollowingActivity.class);
        activity.startActivity(intent);
    }
}
