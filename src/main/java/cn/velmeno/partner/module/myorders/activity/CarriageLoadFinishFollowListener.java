/*
 * Click handler that, on each click, builds an explicit Intent from its stored order and starts
 * FollowingActivity through the stored SearchOrderActivity.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

/**
 * Opens FollowingActivity for the order bound when the row was built; only order_sn is passed,
 * under the "order_sn" extra key.
 */
class CarriageLoadFinishFollowListener implements View.OnClickListener {
    private final SearchOrderActivity activity;
    private final SearchOrder.Data.Data2 order;

    /**
     * order must be non-null, since onClick reads order_sn from it with no check.
     */
    CarriageLoadFinishFollowListener(final SearchOrderActivity activity, final SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.putExtra("order_sn", order.order_sn);
        // setClass takes the context only to name the target component.
        it.setClass(activity.context, FollowingActivity.class);
        activity.startActivity(it);
    }
}
