/*
 * Static wrapper around one private SharedPreferences file. init must run before getInt or putInt,
 * because both dereference the instance. Later init calls are ignored, so the first filename wins.
 * putInt writes synchronously with commit.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static PrefsHelper instance;
    private SharedPreferences preferences;

    public static void init(Context context, String filename) {
        if (instance == null) {
            instance = new PrefsHelper(context, filename);
        }
    }

    private PrefsHelper(Context context, String filename) {
        preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return instance.preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = instance.preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
