/*
 * Click handler for the 联系司机 button on an external vehicle row at status 5.0. It dials the order's
 * driver number through PhoneDialer.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.ui.PhoneDialer;

/**
 * 已到达发货地-联系司机
 */
class ArrivedCallListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    ArrivedCallListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the fragment held by the adapter, looked up at click time.
        PhoneDialer.dial(adapter.fragment.context, order.driver_tel);
    }
}
