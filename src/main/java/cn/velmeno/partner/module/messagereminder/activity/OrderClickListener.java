/*
 * Handles a tap on an order-message row and branches on that row's is_viewed flag.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.ui.ToastUtil;

import de.greenrobot.event.EventBus;

class OrderClickListener implements View.OnClickListener {

    final MessageOrderAdapter adapter;
    private final MessageOrder.Data1.Data.OrderData orderData;

    OrderClickListener(MessageOrderAdapter adapter, MessageOrder.Data1.Data.OrderData orderData) {
        this.adapter = adapter;
        this.orderData = orderData;
    }

    @Override
    public void onClick(View view) {
        // When is_viewed equals "1", it posts an EventRefresh on the default EventBus, marks the
        // message read by id and opens the order. Any other value only shows a toast.
        if ("1".equals(orderData.is_viewed)) {
            EventBus.getDefault().post(new EventRefresh(true, 104));
            adapter.activity.readMessage(orderData.id);
            adapter.activity.openOrderByStatus(orderData);
        } else {
            ToastUtil.show(adapter.activity.context, "该运单消息已阅读");
        }
    }
}
