/*
 * Tap handler for the republish button on an invalid order row. It asks the adapter's
 * InvalidFragment to show the republish dialog for the row's order number.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

import cn.velmeno.partner.model.Invalid;

class InvalidRepublishListener implements View.OnClickListener {
    /**
     * The row captured at bind time, so the dialog opens for the order the row displayed then.
     */
    private final Invalid.Data.Data2 data;
    final InvalidOrderAdapter adapter;

    InvalidRepublishListener(InvalidOrderAdapter adapter, Invalid.Data.Data2 data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showRepublishDialog(data.order_sn);
    }
}
