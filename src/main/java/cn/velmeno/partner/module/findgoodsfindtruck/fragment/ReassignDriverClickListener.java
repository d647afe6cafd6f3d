/*
 * Reopens AssignedDriverBetaActivity for a self-issued order whose driver refused, passing
 * order_sn and id. The intent matches AssignDriverClickListener's, so its extras do not tell the
 * activity that this is a reassignment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;

class ReassignDriverClickListener implements View.OnClickListener {

    final FindTruckOrderAdapter adapter;
    private final FindTruck.Data.Data2 order;

    ReassignDriverClickListener(FindTruckOrderAdapter adapter, FindTruck.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        //重新指派
        Intent intent = new Intent();
        // The context and the activity start come from the adapter's fragment.
        intent.setClass(adapter.fragment.context, AssignedDriverBetaActivity.class);
        intent.putExtra("order_sn", order.order_sn);
        intent.putExtra("order_id", order.id);
        adapter.fragment.startActivity(intent);
    }
}
