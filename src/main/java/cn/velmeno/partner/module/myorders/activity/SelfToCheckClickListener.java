/*
 * Click handler bound to one search-result order. A tap opens SelfToCheckActivity, launched
 * through the SearchOrderActivity that created the handler.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToCheckActivity;

class SelfToCheckClickListener implements View.OnClickListener {
    private final SearchOrder.Data.Data2 order;
    final SearchOrderActivity activity;

    SelfToCheckClickListener(SearchOrderActivity activity, SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The serial number and the three status fields (order, quote, assign) are forwarded under
        // keys matching their field names, so the target screen reads them by those names.
        intent.putExtra("order_sn", order.order_sn);
        intent.putExtra("order_status", order.order_status);
        intent.putExtra("order_quote_status", order.order_quote_status);
        intent.putExtra("order_assign_status", order.order_assign_status);
        intent.setClass(activity.context, SelfToCheckActivity.class);
        activity.startActivity(intent);
    }
}
