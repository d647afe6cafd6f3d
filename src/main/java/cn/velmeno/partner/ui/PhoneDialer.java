/*
 * Builds a tel: URI from the number and starts the dial intent.
 */
package cn.velmeno.partner.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the phone's dialler with a number filled in; the user places the call.
 */
public class PhoneDialer {

    /**
     * The intent carries no new-task flag, so the context should be an Activity.
     */
    public static void dial(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Behaves exactly as dial.
     */
    public static void call(Context context, String number) {
        dial(context, number);
    }
}
