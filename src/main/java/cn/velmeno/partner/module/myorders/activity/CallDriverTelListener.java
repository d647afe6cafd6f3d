/*
 * Listener bound to a single order and the search activity; each click calls PhoneDialer.dial with
 * activity.context and that order's current driver_tel, and changes nothing else.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.view.View;

import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.ui.PhoneDialer;

class CallDriverTelListener implements View.OnClickListener {
    private final SearchOrderActivity activity;
    private final SearchOrder.Data.Data2 order;

    CallDriverTelListener(final SearchOrderActivity activity, final SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.dial(activity.context, order.driver_tel);
    }
}
