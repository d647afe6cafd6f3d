/*
 * Click handler for the 去验收 button on an external vehicle row at status 8.5. It opens
 * SelfToCheckActivity with the order number and the order's three status fields.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToCheckActivity;

/**
 * 待验收-去验收按钮
 */
class CheckAcceptListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    CheckAcceptListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", order.order_sn);
        // order_status, order_quote_status and order_assign_status are copied unchanged from the
        // order that was bound to the row.
        intent.putExtra("order_status", order.order_status);
        intent.putExtra("order_quote_status", order.order_quote_status);
        intent.putExtra("order_assign_status", order.order_assign_status);
        intent.setClass(adapter.fragment.context, SelfToCheckActivity.class);
        // The fragment's context resolves the target class, and the fragment itself starts the
        // activity.
        adapter.fragment.startActivity(intent);
    }
}
