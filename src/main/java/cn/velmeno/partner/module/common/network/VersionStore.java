/*
 * Caches one VersionInfo in the private "auto_update_version" preferences file so it can be
 * rebuilt later. Saving replaces everything in the file. Loading returns null unless a version
 * code, a name and a url were stored.
 */
package cn.velmeno.partner.module.common.network;

import android.content.Context;
import android.content.SharedPreferences;

import cn.velmeno.partner.module.common.VersionInfo;

public class VersionStore {
    private SharedPreferences preferences;

    public VersionStore(Context context) {
        this.preferences = context.getSharedPreferences("auto_update_version", Context.MODE_PRIVATE);
    }

    /**
     * A null version is ignored and leaves the stored one in place. Clearing first drops keys left
     * by any earlier save, and commit writes synchronously.
     */
    public void saveVersion(VersionInfo version) {
        if (version != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.clear();
            edit.putInt("code", version.versionCode);
            edit.putString("feature", version.feature);
            edit.putString("name", version.name);
            edit.putString("url", version.url);
            edit.putBoolean("force_update", version.forceUpdate);
            edit.commit();
        }
    }

    /**
     * Removes every key in the file, so loadVersion returns null afterwards.
     */
    public void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

    public VersionInfo loadVersion() {
        VersionInfo version = null;
        // The presence of "code" marks a saved version; feature may still come back null.
        if (preferences.contains("code")) {
            int versionCode = preferences.getInt("code", 0);
            String name = preferences.getString("name", null);
            String feature = preferences.getString("feature", null);
            String url = preferences.getString("url", null);
            boolean forceUpdate = preferences.getBoolean("force_update", false);

            if (name != null && url != null) {
                version = new VersionInfo(versionCode, name, feature, url, forceUpdate);
            }
        }
        return version;
    }
}
