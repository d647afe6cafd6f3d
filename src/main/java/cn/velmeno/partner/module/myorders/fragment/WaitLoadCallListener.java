/*
 * Click handler for the 联系司机 button on an external vehicle row at status 4.0 (等待装车). It dials the
 * order's driver_tel through PhoneDialer.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.ui.PhoneDialer;

/**
 * 外调车-联系司机
 */
class WaitLoadCallListener implements View.OnClickListener {

    final InProgressAdapter adapter;
    private final Done.Data.Data2 order;

    WaitLoadCallListener(InProgressAdapter adapter, Done.Data.Data2 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the adapter's fragment when the button is clicked.
        PhoneDialer.dial(adapter.fragment.context, order.driver_tel);
    }
}
