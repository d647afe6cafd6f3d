/*
 * Click handler for one driver quote row that dials the phone number of the driver it was built
 * with. It uses the context of the activity that owns the quote adapter.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.ui.PhoneDialer;

/**
 *打电话给司机
 */
class CallDriverListener implements View.OnClickListener {
    final DriverQuoteAdapter adapter;
    private final FindTruckOrder.Data.DriverQuoteList driver;

    CallDriverListener(DriverQuoteAdapter adapter,FindTruckOrder.Data.DriverQuoteList driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override 
    public void onClick(View v) {
        PhoneDialer.call(adapter.activity.context, this.driver.tel);
    }
}
