/*
 * Click handler for the 进入监控 button on an external vehicle row at status 7.5 (等待卸货). It opens
 * FollowingActivity for that order.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

/**
 * 待卸货-跟踪调度
 */
class UnloadingFollowListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    UnloadingFollowListener(InProgressAdapter adapter, Done.Data.Data2 order) {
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
