/*
 * On click, passes the quote's tel field and the activity's context to PhoneDialer.dial. The
 * number is the one captured when the row was bound and is not looked up again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.ui.PhoneDialer;

class QuoteDriverCallListener implements android.view.View.OnClickListener {
    final QuoteDriverAdapter adapter;
    private final cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList quote;

    QuoteDriverCallListener(QuoteDriverAdapter quotedriveradapter, cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList driverquotelist) {
        adapter = quotedriveradapter;
        quote = driverquotelist;
    }

    @Override
    public void onClick(View view) {
        PhoneDialer.dial(adapter.activity.context, quote.tel);
    }
}
