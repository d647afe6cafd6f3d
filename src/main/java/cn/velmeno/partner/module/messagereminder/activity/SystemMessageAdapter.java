/*
 * Binds system messages to list rows. convert hands each item to convertSystemMessage, which sets
 * a fixed type label, the message content and the formatted creation time. Unlike the exception
 * adapter, it sets no status icon and attaches no row listeners.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MessageSystem;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class SystemMessageAdapter extends QuickAdapter<MessageSystem.Data.SystemData> {

    final MessageSystemActivity activity;

    SystemMessageAdapter(MessageSystemActivity activity, Context context, int layoutResId, List<MessageSystem.Data.SystemData> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MessageSystem.Data.SystemData systemMessage) {
        convertSystemMessage(helper, systemMessage);
    }

    protected void convertSystemMessage(BaseAdapterHelper helper, MessageSystem.Data.SystemData systemMessage) {
        helper.setText(R.id.tv_sent_type, "系统消息");
        helper.setText(R.id.tv_message, systemMessage.content);
        // A null create_time is formatted as "0", so TimeUtils never receives null.
        helper.setText(R.id.tv_time,  (systemMessage.create_time == null)?TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(systemMessage.create_time));
    }
}
