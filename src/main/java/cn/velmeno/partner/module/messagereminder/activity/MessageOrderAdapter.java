/*
 * Binds each order-message record to a list row. Each row gets a read-state icon, a fixed title,
 * the message text and a formatted creation time. It also gets click and long-click listeners that
 * reach the owning activity through this adapter's activity field.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class MessageOrderAdapter extends QuickAdapter<MessageOrder.Data1.Data.OrderData>{

    final MessageOrderActivity activity;

    MessageOrderAdapter(MessageOrderActivity activity, Context context, int layoutResId, List<MessageOrder.Data1.Data.OrderData> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MessageOrder.Data1.Data.OrderData item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseAdapterHelper helper, MessageOrder.Data1.Data.OrderData data) {

        // is_viewed is compared as the string "1". Any other value, including null, selects the
        // off icon.
        if ("1".equals(data.is_viewed)) {

            helper.setImageResource(2131362276, R.drawable.bg_redio_blue_on);

        } else {

            helper.setImageResource(2131362276, R.drawable.bg_redio_blue_off);

        }

        helper.setText(2131362277, "运单消息");

        helper.setText(2131362279, data.message);

        // A null create_time is formatted as the timestamp "0" instead of being passed through.
        helper.setText(2131362278, data.create_time == null ?
                TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(data.create_time));

        // Both listeners sit on the same row view, and each keeps this adapter so it can call back
        // into the activity.
        helper.setOnLongClickListener(R.id.layout, new OrderLongClickListener(this, data));

        helper.setOnClickListener(R.id.layout, new OrderClickListener(this, data));
    }
}
