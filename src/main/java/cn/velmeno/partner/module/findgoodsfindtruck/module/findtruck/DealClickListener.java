/*
 * Click handler for a quote row's deal button. It asks the choosing activity to show its
 * confirm-quote dialog with this driver's name, quote id and quoted price.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

import cn.velmeno.partner.model.FindTruckOrder;

/**
 * 与司机成交
 */
class DealClickListener implements View.OnClickListener {
    final DriverQuoteAdapter adapter;
    private final FindTruckOrder.Data.DriverQuoteList driver;

    DealClickListener(DriverQuoteAdapter adapter, FindTruckOrder.Data.DriverQuoteList driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override 
    public void onClick(View v) {
        //和司机成交 调起confirmQuoteDialog
        adapter.activity.showConfirmQuoteDialog(this.driver.real_name, this.driver.quote_id, this.driver.quote);
    }
}
