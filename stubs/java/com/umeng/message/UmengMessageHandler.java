/*
 * Stand-in for the Umeng push SDK's message handler (not served): builds the notification for a
 * message and posts it through the NotificationManager.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, com.umeng.message.a.a msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    public Notification getNotification(Context context, com.umeng.message.a.a msg) {
        return new Notification.Builder(context)
                .setSmallIcon(getSmallIconId(context, msg))
                .setContentTitle(msg.g)
                .setContentText(msg.h)
                .setAutoCancel(true)
                .build();
    }

    public int getSmallIconId(Context context, com.umeng.message.a.a msg) {
        return context.getApplicationInfo().icon;
    }

    public Bitmap getLargeIcon(Context context, com.umeng.message.a.a msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }
}
