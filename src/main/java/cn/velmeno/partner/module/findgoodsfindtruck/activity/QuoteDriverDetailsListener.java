/*
 * Opens DriverDetailsActivity for the tapped quote. It puts the quote's driver_id into an explicit
 * Intent under the key "driver_id" and starts it from MoreQuoteDriverActivity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

class QuoteDriverDetailsListener implements android.view.View.OnClickListener {
    final QuoteDriverAdapter adapter;
    private final cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList quote;

    QuoteDriverDetailsListener(QuoteDriverAdapter quotedriveradapter, cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList driverquotelist) {
        adapter = quotedriveradapter;
        quote = driverquotelist;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The receiving screen must read this same key to find the driver.
        intent.putExtra("driver_id", quote.driver_id);
        intent.setClass(adapter.activity.context, DriverDetailsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
