/*
 * Click handler bound to one search-result order. A tap opens FollowingActivity from the
 * SearchOrderActivity that created it, passing that order's order_sn as the "order_sn" extra.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

class FollowingAltClickListener implements View.OnClickListener {
    private final SearchOrder.Data.Data2 order;
    final SearchOrderActivity activity;

    FollowingAltClickListener(SearchOrderActivity activity, SearchOrder.Data.Data2 order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The order is fixed at construction, so every tap on the bound view opens the same order.
        intent.putExtra("order_sn", order.order_sn);
        intent.setClass(activity.context, FollowingActivity.class);
        activity.startActivity(intent);
    }
}
