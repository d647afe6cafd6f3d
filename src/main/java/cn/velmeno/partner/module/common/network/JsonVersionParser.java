/*
 * Turns the update server's JSON reply into a VersionInfo, or null when the reply reports failure
 * or cannot be read as JSON. The reply must be an object with a boolean "status" and, when that is
 * true, a "data" object whose fields are all read as strings.
 */
package cn.velmeno.partner.module.common.network;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import cn.velmeno.partner.module.common.VersionInfo;
import cn.velmeno.partner.module.common.VersionParser;

public class JsonVersionParser implements VersionParser {

    @Override
    public VersionInfo parseVersion(String str) {
        VersionInfo info = null;
        try {
            JSONObject json = (JSONObject) new JSONTokener(str).nextValue();
            boolean status = json.getBoolean("status");

            if (status) {
                JSONObject data = json.getJSONObject("data");

                int versionCode = 0;
                // An empty version_code becomes 0. A non-numeric one throws NumberFormatException,
                // which this method does not catch.
                if (!TextUtils.isEmpty(data.getString("version_code"))) {
                    versionCode = Integer.parseInt(data.getString("version_code"));
                }
                String versionName = data.getString("version_name");
                String feature = data.getString("content");
                String url = data.getString("src");
                boolean forceUpdate = false;
                String force = data.getString("force_update");
                // Only the string "2" marks a forced update; any other value, such as "1", does
                // not.
                if ("2".equals(force)) {
                    forceUpdate = true;
                }
                info = new VersionInfo(versionCode, versionName, feature, url, forceUpdate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
