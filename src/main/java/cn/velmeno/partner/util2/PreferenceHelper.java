/*
 * Singleton wrapper over one private SharedPreferences file fetched from the application instance.
 * Every get and put looks the preferences up again, and any exception is printed and swallowed, so
 * getters fall back to the supplied default and failed writes are lost.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.content.SharedPreferences;

import cn.velmeno.partner.base.EtruckApplication;

public class PreferenceHelper {

    /**
     * Created eagerly when the class loads, so the null check in getInstance only matters if this
     * is cleared.
     */
    private static PreferenceHelper instance = new PreferenceHelper();

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
    }

    public static PreferenceHelper getInstance() {
        if (instance == null)
            createInstance();
        return instance;
    }

    /**
     * Looked up by name on each call rather than cached; the platform returns the same instance
     * for a given name.
     */
    private SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = EtruckApplication.getInstance().getSharedPreferences("e-truck-partner", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Returns defaultValue when the key is absent, the preferences are null, or the lookup throws.
     */
    public String getString(String key, String defaultValue) {
        String currentValue = defaultValue;
        try {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences != null) {
                currentValue = sharedPreferences.getString(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentValue;
    }

    public void putString(String key, String value) {
        try {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, value);
                // commit writes synchronously on the calling thread; its success flag is ignored.
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fallback rules as getString: absent key, null preferences or an exception all give
     * defaultValue.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean currentValue = defaultValue;
        try {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences != null) {
                currentValue = sharedPreferences.getBoolean(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentValue;
    }

    /**
     * Writes one boolean and commits it synchronously; any failure is printed and the value is not
     * saved.
     */
    public void putBoolean(String key, boolean value) {
        try {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(key, value);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
