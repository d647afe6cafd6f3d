/*
 * Stand-in for the Umeng push SDK's click tracker (not served); the analytics it would send have
 * no receiver here.
 */
package com.umeng.message;

import android.content.Context;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing here; the SDK reports the click.
     */
    public void trackMsgClick(com.umeng.message.a.a msg) {
    }
}
