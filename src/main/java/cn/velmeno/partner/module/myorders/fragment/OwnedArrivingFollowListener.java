/*
 * Click handler for the 进入监控 button on an owned vehicle row at status 8.0 (抵达收货地). It opens
 * FollowingActivity for that order.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

/**
 * 抵达卸货地-进入监控按钮
 */
class OwnedArrivingFollowListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    OwnedArrivingFollowListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // order_sn is the only extra, and the fragment itself starts the activity.
        intent.putExtra("order_sn", order.order_sn);
        intent.setClass(adapter.fragment.context, FollowingActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
