package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.MessageOrder;

class ExceptionItemLongClickListener implements View.OnLongClickListener {

    final ExceptionMessageAdapter adapter;
    private final MessageOrder.Data1.Data.OrderData order;

    ExceptionItemLongClickListener(ExceptionMessageAdapter adapter, MessageOrder.Data1.Data.OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showDeleteSheet(order.id);
        // Returning true consumes the long press, so the container's click listener does not also
        // fire on release.
        return true;
    }
}
