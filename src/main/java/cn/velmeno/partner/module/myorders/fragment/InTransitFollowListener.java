/*
 * Click handler for the 进入监控 button on an external vehicle row at status 7.0 (在途). It opens
 * FollowingActivity for that order.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

/**
 * 在途-跟踪调度
 */
class InTransitFollowListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    InTransitFollowListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only order_sn is passed, read from the order captured when the row was bound.
        intent.putExtra("order_sn", order.order_sn);
        intent.setClass(adapter.fragment.context, FollowingActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
