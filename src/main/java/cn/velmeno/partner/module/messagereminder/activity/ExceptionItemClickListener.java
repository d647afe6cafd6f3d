/*
 * Tap handler for one exception message row. When is_viewed is "1" it posts EventRefresh(true,
 * 104) and marks the message read before opening the order; otherwise it only opens it.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.model.event.EventRefresh;

import de.greenrobot.event.EventBus;

class ExceptionItemClickListener implements View.OnClickListener {

    final ExceptionMessageAdapter adapter;
    private final MessageOrder.Data1.Data.OrderData order;

    ExceptionItemClickListener(ExceptionMessageAdapter adapter, MessageOrder.Data1.Data.OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The literal comes first, so a null is_viewed takes the else branch instead of throwing.
        if ("1".equals(order.is_viewed)) {
            EventBus.getDefault().post(new EventRefresh(true, 104));
            adapter.activity.readMessage(order.id);
            adapter.activity.openOrderByStatus(order);
        }else {
            adapter.activity.openOrderByStatus(order);
        }
    }
}
