/*
 * Keeps the single Toast in a static field, made on the first show and dropped by cancel.
 */
package cn.velmeno.partner.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * One short toast for the whole app: a new text replaces the one showing instead of queueing.
 */
public class ToastUtil {

    public static Toast toast;

    public static void show(Context context, String text) {
        if (toast == null) {
            // Built on the application context, so the stored toast holds no activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes the next show build a fresh toast.
            toast = null;
        }
    }
}
