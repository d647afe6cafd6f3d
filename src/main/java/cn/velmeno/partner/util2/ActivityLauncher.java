/*
 * Starts an activity by class with a bare explicit Intent; start and startActivity only forward to
 * launch, so all three behave the same.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an activity with no extras.
 */
public class ActivityLauncher {

    public static void launch(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void start(Context context, Class<?> activity) {
        launch(context, activity);
    }

    public static void startActivity(Context context, Class<?> activity) {
        launch(context, activity);
    }
}
