/*
 * Binds exception waybill messages to list rows for the exception activity. convert delegates to
 * convertExceptionMessage, which picks the status icon from is_viewed, fills the type label,
 * message and formatted time, and attaches new click and long-click listeners. Those listeners
 * reach back to the activity through this adapter's activity field.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MessageOrder;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class ExceptionMessageAdapter extends QuickAdapter<MessageOrder.Data1.Data.OrderData> {

    /**
     * The row listeners read this field to call readMessage, openOrderByStatus and
     * showDeleteSheet.
     */
    final MessageExceptionActivity activity;

    ExceptionMessageAdapter(MessageExceptionActivity activity, Context context, int layoutResId, List<MessageOrder.Data1.Data.OrderData> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MessageOrder.Data1.Data.OrderData orderMessage) {
        convertExceptionMessage(helper, orderMessage);
    }

    protected void convertExceptionMessage(BaseAdapterHelper helper, final MessageOrder.Data1.Data.OrderData order) {
        // Only the string "1" selects the first icon; null or any other value selects the second.
        if ("1".equals(order.is_viewed)) {
            helper.setImageResource(R.id.iv_status, 2130837589);
        }else {
            helper.setImageResource(R.id.iv_status, 2130837588);
        }
        helper.setText(R.id.tv_sent_type, "异常消息");
        helper.setText(R.id.tv_message, order.message);
        // A null create_time is formatted as "0", so TimeUtils never receives null.
        helper.setText(R.id.tv_time, (order.create_time == null)?TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(order.create_time));
        // New listeners are built on each bind, tying a reused row view to the order it now shows.
        helper.setOnLongClickListener(R.id.rl_item_container, new ExceptionItemLongClickListener(this, order));
        helper.setOnClickListener(R.id.rl_item_container, new ExceptionItemClickListener(this, order));
    }
}
