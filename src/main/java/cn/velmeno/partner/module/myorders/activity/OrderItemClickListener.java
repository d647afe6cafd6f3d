package cn.velmeno.partner.module.myorders.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.model.SearchOrder;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchOrderActivity activity;

    OrderItemClickListener(final SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one: position p opens orderList.get(p - 1), and positions past
        // the orderList size are ignored.
        if (position <= activity.orderList.size()) {
            SearchOrder.Data.Data2 order = activity.orderList.get(position - 1);
            activity.openOrderDetail(order);
        }
    }
}
