/*
 * Opens SelfToEvaluateActivity when the evaluate button on an arrival order row is tapped. It goes
 * through the adapter's DoneFragment and passes the row's order number under the extra key
 * order_sn.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.Arrival;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToEvaluateActivity;

class ArrivalEvaluateListener implements View.OnClickListener {
    /**
     * The row is fixed when convert creates the listener, so a tap opens the order that the row
     * showed at bind time.
     */
    private final Arrival.Data.Data2 data;
    final ArrivalOrderAdapter adapter;

    ArrivalEvaluateListener(ArrivalOrderAdapter adapter, Arrival.Data.Data2 data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.context, SelfToEvaluateActivity.class);
        intent.putExtra("order_sn", data.order_sn);
        adapter.fragment.startActivity(intent);
    }
}
