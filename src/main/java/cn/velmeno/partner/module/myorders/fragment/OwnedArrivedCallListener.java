/*
 * Click handler for the 联系司机 button on an owned vehicle row at status 5.0. It dials the order's
 * driver_tel through PhoneDialer.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.ui.PhoneDialer;

/**
 * 自有车-联系司机
 */
class OwnedArrivedCallListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    OwnedArrivedCallListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the adapter's fragment when the button is clicked.
        PhoneDialer.dial(adapter.fragment.context, order.driver_tel);
    }
}
