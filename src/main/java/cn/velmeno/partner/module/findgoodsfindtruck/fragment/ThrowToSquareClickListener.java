/*
 * Button listener for rejected consigned orders. It asks the adapter's FindTruckFragment to show
 * its drop dialog for the order, passing the order's id and order number.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.model.FindTruck;

class ThrowToSquareClickListener implements View.OnClickListener {

    final FindTruckOrderAdapter adapter;
    private final FindTruck.Data.Data2 order;

    ThrowToSquareClickListener(FindTruckOrderAdapter adapter, FindTruck.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        //丢到广场
        adapter.fragment.showDropDialog(order.id, order.order_sn);
    }
}
