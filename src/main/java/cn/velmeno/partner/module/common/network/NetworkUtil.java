/*
 * Answers connectivity questions from the ConnectivityManager's active network; the three boolean
 * checks share one path and always give the same answer, true only when a network is active and
 * connected.
 */
package cn.velmeno.partner.module.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and over what.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** 0 offline, 1 Wi-Fi, 2 any other network. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Example: an active network still connecting gives 0, a connected mobile network gives 2,
        // since only TYPE_WIFI gives 1.
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active; every caller above treats null as offline.
        return manager.getActiveNetworkInfo();
    }
}
