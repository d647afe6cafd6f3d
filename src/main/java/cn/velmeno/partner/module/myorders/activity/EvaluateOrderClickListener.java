/*
 * Click handler that opens SelfToEvaluateActivity for the stored order: it builds an explicit
 * Intent from the activity's context, adds the order's order_sn as the only extra and starts it
 * through the search activity.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToEvaluateActivity;

class EvaluateOrderClickListener implements View.OnClickListener {
    private final SearchOrderActivity activity;
    private final SearchOrder.Data.Data2 order;

    EvaluateOrderClickListener(final SearchOrderActivity activity, final SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(activity.context, SelfToEvaluateActivity.class);
        it.putExtra("order_sn", order.order_sn);
        activity.startActivity(it);
    }
}
