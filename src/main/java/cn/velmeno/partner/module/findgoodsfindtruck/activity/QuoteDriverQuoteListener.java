/*
 * On click, asks MoreQuoteDriverActivity to show its confirm dialog with the driver's real_name,
 * quote_id and quote. The order is not confirmed in this listener.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class QuoteDriverQuoteListener implements android.view.View.OnClickListener {
    final QuoteDriverAdapter adapter;
    private final cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList quote;

    QuoteDriverQuoteListener(QuoteDriverAdapter quotedriveradapter, cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList driverquotelist) {
        adapter = quotedriveradapter;
        quote = driverquotelist;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showConfirmDialog(quote.real_name, quote.quote_id, quote.quote);
    }
}
