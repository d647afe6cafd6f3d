/*
 * Adapter that binds each Data2 order to a row for a SelfCarriageFragment. Unlike the
 * other-carriage adapters, it shows no commission. convert hands each row to fillOrderRowStriped,
 * which sets the order number, the two-decimal total and the formatted creation time. It then
 * colors the row's background by position.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MyAchievement.Data.Data2;
import cn.velmeno.partner.util2.NumberUtils;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class SelfCarriageOrderAdapter extends QuickAdapter<Data2> {
    
    final SelfCarriageFragment fragment;
    
    SelfCarriageOrderAdapter(SelfCarriageFragment fragment, Context context, int layoutResId, List<Data2> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }
    
    @Override
    protected void convert(BaseAdapterHelper helper, Data2 item) {
        fillOrderRowStriped(helper, item);
    }
    
    protected void fillOrderRowStriped(BaseAdapterHelper helper, Data2 order) {
        helper.setText(R.id.order_id_value, order.order_sn);
        // A non-empty total is formatted with two decimals; a null or empty total is set
        // unchanged, so NumberUtils.formatDecimal never receives one.
        if (!TextUtils.isEmpty(order.total)) {
            helper.setText(R.id.order_total_value, NumberUtils.formatDecimal(order.total, 2));
        } else {
            helper.setText(R.id.order_total_value, order.total);
        }
        
        String formatTime = "";
        // A null create_time is formatted as "0", so the time field always receives a TimeUtils
        // result.
        if (order.create_time == null) {
            formatTime = TimeUtils.formatTimestamp("0");
        } else {
            formatTime = TimeUtils.formatTimestamp(order.create_time);
        }
        helper.setText(R.id.finish_time_value, formatTime);

        // Even positions (0, 2, 4) get #F9F9F9 and odd positions get #FFFFFF, applied to a fixed
        // view ID through the helper.
        if (helper.getPosition() % 2 == 0) {
            helper.setBackgroundColor(2131362294, Color.parseColor("#F9F9F9"));
        } else {
            helper.setBackgroundColor(2131362294, Color.parseColor("#FFFFFF"));
        }
    }
}
