/*
 * Adapter that turns each Data2 order into one list row for an OtherCarriageFragment. QuickAdapter
 * calls convert once per row, and convert hands the work to fillOrderRow. That method writes the
 * order number, total, commission and creation time into fixed view IDs, then sets alternating row
 * backgrounds by position.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MyAchievement.Data.Data2;
import cn.velmeno.partner.util2.NumberUtils;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class OtherCarriageOrderAdapter extends QuickAdapter<Data2> {
    
    final OtherCarriageFragment fragment;
    
    OtherCarriageOrderAdapter(OtherCarriageFragment fragment, Context context, int layoutResId, List<Data2> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }
    
    @Override
    protected void convert(BaseAdapterHelper helper, Data2 item) {
        fillOrderRow(helper, item);
    }
    
    protected void fillOrderRow(BaseAdapterHelper helper, Data2 order) {
        helper.setText(R.id.order_id_value, order.order_sn);
        // Only non-empty amounts go through NumberUtils.formatDecimal with two decimals; a null or
        // empty total is written as it is, so the formatter never receives a null or empty string.
        if (!TextUtils.isEmpty(order.total)) {
            helper.setText(R.id.order_total_value, NumberUtils.formatDecimal(order.total, 2));
        } else {
            helper.setText(R.id.order_total_value, order.total);
        }
        
        if (!TextUtils.isEmpty(order.commission)) {
            helper.setText(R.id.brokerage_value, NumberUtils.formatDecimal(order.commission, 2));
        } else {
            helper.setText(R.id.brokerage_value, order.commission);
        }
        
        String formatTime = "";
        // A null create_time is replaced by the timestamp string "0" before formatting, so the
        // time field is still filled and TimeUtils never receives null.
        if (order.create_time == null) {
            formatTime = TimeUtils.formatTimestamp("0");
        } else {
            formatTime = TimeUtils.formatTimestamp(order.create_time);
        }
        helper.setText(R.id.finish_time_value, formatTime);
        
        View rootView = helper.getView(R.id.order_root_layout);
        // Position parity picks the stripe: rows 0, 2 and 4 get the first background resource, and
        // rows 1, 3 and 5 get the second.
        if (helper.getPosition() % 2 == 0) {
            rootView.setBackgroundResource(2131099742);
        } else {
            rootView.setBackgroundResource(2131099743);
        }
    }
}
