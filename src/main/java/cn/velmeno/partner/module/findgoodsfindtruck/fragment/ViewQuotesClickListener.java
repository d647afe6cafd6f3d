/*
 * Opens SelfOrderChooseDriverActivity for a consigned order that has quotes, passing its order
 * number and its order, quote and assign status strings. FindTruckOrderAdapter binds this listener
 * when order_status is "2.0", the assign status is "1" and the quote status is "2".
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfOrderChooseDriverActivity;

class ViewQuotesClickListener implements View.OnClickListener {

    final FindTruckOrderAdapter adapter;
    private final FindTruck.Data.Data2 order;

    ViewQuotesClickListener(FindTruckOrderAdapter adapter, FindTruck.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        //查看司机报价
        Intent intent = new Intent();
        // Unlike the driver-assignment listeners, this one passes no order id.
        intent.putExtra("order_sn", order.order_sn);
        intent.putExtra("order_status", order.order_status);
        intent.putExtra("order_quote_status", order.order_quote_status);
        intent.putExtra("order_assign_status", order.order_assign_status);
        intent.setClass(adapter.fragment.context, SelfOrderChooseDriverActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
