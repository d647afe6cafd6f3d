/*
 * Stand-in for the Umeng push SDK's notification click handler (not served); the app overrides
 * dealWithCustomAction to open its screen.
 */
package com.umeng.message;

import android.content.Context;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, com.umeng.message.a.a msg) {
    }
}
