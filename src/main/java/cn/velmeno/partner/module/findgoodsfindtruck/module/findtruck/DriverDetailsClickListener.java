/*
 * Click handler that opens the driver details screen for one quote row. It passes that driver's id
 * under the "driver_id" extra.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

/**
 *  打开司机详情
 */
class DriverDetailsClickListener implements View.OnClickListener {
    final DriverQuoteAdapter adapter;
    private final FindTruckOrder.Data.DriverQuoteList driver;

    DriverDetailsClickListener(DriverQuoteAdapter adapter, FindTruckOrder.Data.DriverQuoteList driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override 
    public void onClick(View v) {
        // The intent is explicit: setClass with the activity's context targets
        // DriverDetailsActivity directly. The adapter's activity then starts it from the choosing
        // screen.
        Intent driverDetailsIntent = new Intent();
        driverDetailsIntent.putExtra("driver_id", this.driver.driver_id);
        driverDetailsIntent.setClass(this.adapter.activity.context, DriverDetailsActivity.class);
        this.adapter.activity.startActivity(driverDetailsIntent);
    }
}
