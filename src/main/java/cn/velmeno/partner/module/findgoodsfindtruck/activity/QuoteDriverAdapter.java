/*
 * Binds each driver quote in MoreQuoteDriverActivity's list to a row. A row shows real_name,
 * cart_desc, cooperation_times, quote, a rating and a Picasso-loaded portrait. Each row gets three
 * listeners built from the same quote item: one to dial, one to confirm the quote, and one to open
 * driver details.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.widget.ImageView;

import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

class QuoteDriverAdapter extends QuickAdapter {
    final MoreQuoteDriverActivity activity;

    QuoteDriverAdapter(MoreQuoteDriverActivity morequotedriveractivity, Context context, int i, List list) {
        super(context, i, list);
        activity = morequotedriveractivity;
    }

    @Override
    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj) {
        bindQuoteDriver(baseadapterhelper, (cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList) obj);
    }

    protected void bindQuoteDriver(BaseAdapterHelper baseadapterhelper, cn.velmeno.partner.model.MoreQuoteDriver.Data.DriverQuoteList driverquotelist) {
        baseadapterhelper.setText(0x7f0a0050, driverquotelist.real_name);
        baseadapterhelper.setText(0x7f0a014e, driverquotelist.cart_desc);
        baseadapterhelper.setText(0x7f0a0055, driverquotelist.cooperation_times);
        baseadapterhelper.setText(0x7f0a01c4, driverquotelist.quote);
        baseadapterhelper.setText(0x7f0a01c3, "\u6210\u4EA4");
        // assess is parsed as a float and shown out of 5; a non-numeric value throws
        // NumberFormatException out of convert.
        baseadapterhelper.setRating(0x7f0a00e8, Float.parseFloat(driverquotelist.assess), 5);
        ImageView imageview = (ImageView) baseadapterhelper.getView(0x7f0a00e6);
        // The portrait path is appended to a fixed base URL. Picasso shows the placeholder while
        // loading and then resizes and center-crops the image to 100 by 100.
        Picasso.with(activity.context).load((new StringBuilder()).append("http://images.example").append(driverquotelist.portrait).toString()).placeholder(0x7f020046).resize(100, 100).centerCrop().into(imageview);
        // Listeners are created anew on every bind, so each one holds the item currently shown in
        // a recycled row.
        baseadapterhelper.setOnClickListener(0x7f0a01c0, new QuoteDriverCallListener(this, driverquotelist));
        baseadapterhelper.setOnClickListener(0x7f0a01c3, new QuoteDriverQuoteListener(this, driverquotelist));
        baseadapterhelper.setOnClickListener(0x7f0a01bd, new QuoteDriverDetailsListener(this, driverquotelist));
    }
}
