/*
 * Starts AssignedDriverBetaActivity for a consigned order that has no quotes yet, passing
 * order_sn, id and a "from" value of 3001. FindTruckOrderAdapter binds this listener to the assign
 * button when the quote status is "1".
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;

class ChooseDriverClickListener implements View.OnClickListener {

    final FindTruckOrderAdapter adapter;
    private final FindTruck.Data.Data2 order;

    ChooseDriverClickListener(FindTruckOrderAdapter adapter, FindTruck.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        //指派司机
        Intent intent = new Intent();
        intent.putExtra("order_sn", order.order_sn);
        intent.putExtra("order_id", order.id);
        // Of the listeners here that open AssignedDriverBetaActivity, only this one sets "from".
        intent.putExtra("from", 3001);
        intent.setClass(adapter.fragment.context, AssignedDriverBetaActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
