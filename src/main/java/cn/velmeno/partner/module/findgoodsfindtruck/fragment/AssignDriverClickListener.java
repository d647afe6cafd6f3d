/*
 * Opens AssignedDriverBetaActivity for a self-issued order, passing its order_sn and id.
 * FindTruckOrderAdapter binds this listener to orders whose assign status is "1". Unlike
 * ChooseDriverClickListener, it passes no "from" extra.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;

class AssignDriverClickListener implements View.OnClickListener {

    final FindTruckOrderAdapter adapter;
    private final FindTruck.Data.Data2 order;

    AssignDriverClickListener(FindTruckOrderAdapter adapter, FindTruck.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        //自发单指派司机
        Intent intent = new Intent();
        // Both the context and the activity start go through the adapter's fragment.
        intent.setClass(adapter.fragment.context, AssignedDriverBetaActivity.class);
        intent.putExtra("order_sn", order.order_sn);
        intent.putExtra("order_id", order.id);
        adapter.fragment.startActivity(intent);
    }
}
