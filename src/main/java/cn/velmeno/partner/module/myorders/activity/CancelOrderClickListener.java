package cn.velmeno.partner.module.myorders.activity;

import android.view.View;

import cn.velmeno.partner.model.SearchOrder;

/**
 * Passes only the order_sn to the activity's showRepublishDialog; this listener keeps no other state about
 * the order.
 */
class CancelOrderClickListener implements View.OnClickListener {
    private final SearchOrderActivity activity;
    private final SearchOrder.Data.Data2 order;

    CancelOrderClickListener(final SearchOrderActivity activity, final SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.showRepublishDialog(order.order_sn);
    }
}
