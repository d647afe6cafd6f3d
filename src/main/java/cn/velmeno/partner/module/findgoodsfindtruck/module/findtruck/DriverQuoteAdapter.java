/*
 * QuickAdapter that fills one list row per driver quote for the driver-choosing activity. convert
 * casts each raw list item to a DriverQuoteList and hands it to bindDriver. bindDriver sets the
 * texts, the rating and the portrait, and attaches three click listeners bound to that same
 * driver. Those listeners reach back through the activity field for a context and for screen
 * actions.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Context;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.FindTruckOrder;

import com.squareup.picasso.Picasso;

import java.util.List;

class DriverQuoteAdapter extends QuickAdapter {
    final SelfOrderChooseDriverActivity activity;

    /**
     * The layout id and the list go straight to QuickAdapter. Every list element must be a
     * DriverQuoteList, or the cast in convert throws ClassCastException.
     */
    DriverQuoteAdapter(SelfOrderChooseDriverActivity selfOrderChooseDriverActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = selfOrderChooseDriverActivity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindDriver((BaseAdapterHelper) helper, (FindTruckOrder.Data.DriverQuoteList) item);
    }

    protected void bindDriver(BaseAdapterHelper helper, FindTruckOrder.Data.DriverQuoteList driver) {
        helper.setText(R.id.quoteDriverName, driver.real_name);
        helper.setText(R.id.quoteCarplatePlateTypeTV, driver.cart_desc);
        helper.setText(R.id.quoteCooperationTimes, driver.cooperation_times);
        helper.setText(R.id.quotePrice, driver.quote);
        helper.setText(R.id.dealTv, "成交");
        // assess must be a numeric string, because Float.parseFloat throws on null or non-numeric
        // text.
        helper.setRating(R.id.quoteRatingBar, Float.parseFloat(driver.assess), 5);
        ImageView driverPortrailImageView = (ImageView) helper.getView(R.id.quickGoodsQuotePortrail);
        // The portrait path is appended to a fixed host prefix. It is loaded as a 100 by 100
        // center-cropped image, with a placeholder shown until it arrives.
        Picasso.with(this.activity.context).load("http://portal.example" + driver.portrait).placeholder(R.drawable.loading_local_default).resize(100, 100).centerCrop().into(driverPortrailImageView);
        helper.setOnClickListener(R.id.quickGoodsQuoteCallDriver, new CallDriverListener(this,driver));
        helper.setOnClickListener(R.id.dealTv, new DealClickListener(this, driver));
        helper.setOnClickListener(R.id.carriageDriverDetailsIBtn, new DriverDetailsClickListener(this, driver));
    }
}
