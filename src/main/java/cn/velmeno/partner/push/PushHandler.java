/*
 * Customises how incoming push messages are handled and displayed. dealWithNotificationMessage
 * passes every message to UTrack.trackMsgClick, then parses a non-empty msg.n as a BasePush and
 * posts EventBus events for subscribers. For ORTHERS_MSG with msgtype 13 or 14, it posts an
 * EventJumpPro and returns before the base handler runs. Every other message with a non-empty n
 * gets EventShow(true) followed by the base handling. getNotification builds a custom RemoteViews
 * notification when msg.t is 1 and uses the base notification otherwise.
 */
package cn.velmeno.partner.push;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.event.EventJumpPro;
import cn.velmeno.partner.model.event.EventShow;
import cn.velmeno.partner.model.push.BasePush;

import com.google.gson.Gson;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;

import de.greenrobot.event.EventBus;

/**
 * 友盟push消息处理
 */
public class PushHandler extends UmengMessageHandler {

    @Override
    public void dealWithNotificationMessage(Context context, com.umeng.message.a.a msg) {
        // Runs before any parsing, so it happens even for messages that return early below.
        UTrack.getInstance(context).trackMsgClick(msg);

        // A message whose n is empty posts no event and goes straight to the base handler.
        if (!TextUtils.isEmpty(msg.n)) {
            try {
                BasePush basePush = new Gson().fromJson(msg.n,
                        BasePush.class);
                if (basePush == null) {
                    return;
                }
                String cmd = basePush.data.cmd;
                String type = basePush.data.msgtype;
                String data = basePush.data.source.data;
                if("ORDER_MSG".equals(cmd)){

                }else if ("ORTHERS_MSG".equals(cmd)){
                    // Types 13 and 14 post an EventJumpPro with code 2003, a Chinese text label
                    // and the source data, then return. For these, no EventShow is posted and
                    // super.dealWithNotificationMessage never runs.
                    if("13".equals(type)){

                        EventBus.getDefault().post(new EventJumpPro(true, 2003, "货主撤销运单", data));
                        return;
                    } else if("14".equals(type)){
                        EventBus.getDefault().post(new EventJumpPro(true, 2003, "竞价失败", data));
                        return;
                    }
                }
            } catch (Exception e) {
            }
            // Reached for every non-empty n that did not return above, including when parsing
            // throws (for example, missing data or source fields), because the catch discards the
            // exception.
            EventBus.getDefault().post(new EventShow(true));
        }

        super.dealWithNotificationMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, com.umeng.message.a.a msg) {
        Notification notification = null;
        // Only a value of 1 uses the notification_view layout. Any other value falls through to
        // the library's own notification.
        switch (msg.t) {
            case 1:
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        context);
                RemoteViews myNotificationView = new RemoteViews(
                        context.getPackageName(),
                        R.layout.notification_view);
                myNotificationView.setTextViewText(R.id.notification_title,
                        msg.g);
                myNotificationView.setTextViewText(R.id.notification_text,
                        msg.h);
                // Both icons come from the inherited getLargeIcon and getSmallIconId for this
                // message.
                myNotificationView.setImageViewBitmap(
                        R.id.notification_large_icon1,
                        getLargeIcon(context, msg));
                myNotificationView.setImageViewResource(
                        R.id.notification_small_icon,
                        getSmallIconId(context, msg));
                builder.setContent(myNotificationView);
                // The notification is dismissed automatically when tapped.
                builder.setAutoCancel(true);
                notification = builder.getNotification();
                notification.contentView = myNotificationView;
                break;
            default:
                notification = super.getNotification(context, msg);
        }
        return notification;
    }
}
