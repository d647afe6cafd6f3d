/*
 * Keeps one random UUID in a private preferences file and returns it, creating and storing it on
 * the first call.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept, so the device gives the same id on every later call.
 */
public class DeviceIdProvider {
    private final SharedPreferences preferences;

    public DeviceIdProvider(Context context) {
        preferences = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
    }

    public UUID getDeviceId() {
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned and the next
            // call finds it.
            preferences.edit().putString("device_id", id).commit();
        }
        // Parsing the stored string back means a stored value that is not a UUID string throws
        // IllegalArgumentException.
        return UUID.fromString(id);
    }
}
