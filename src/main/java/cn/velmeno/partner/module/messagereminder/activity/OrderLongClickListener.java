/*
 * On a long press, opens the activity's delete sheet for the pressed row's message id.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.MessageOrder;

class OrderLongClickListener implements View.OnLongClickListener {

    final MessageOrderAdapter adapter;
    private final MessageOrder.Data1.Data.OrderData orderData;

    OrderLongClickListener(MessageOrderAdapter adapter, MessageOrder.Data1.Data.OrderData orderData) {
        this.adapter = adapter;
        this.orderData = orderData;
    }

    @Override
    public boolean onLongClick(View view) {

        adapter.activity.showDeleteSheet(orderData.id);

        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
