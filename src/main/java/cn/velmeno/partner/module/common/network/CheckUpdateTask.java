/*
 * Checks a server for a newer app version off the main thread and reports the outcome on it.
 * doInBackground posts the stored version code to the URL given to execute, reads the reply and
 * hands it to the injected parser. onPostExecute then compares the parsed version code with the
 * installed package's versionCode and calls exactly one callback method. Any failure while
 * fetching or parsing yields null, which is reported as no update.
 */
package cn.velmeno.partner.module.common.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import cn.velmeno.partner.module.common.VersionInfo;
import cn.velmeno.partner.module.common.VersionParser;
import cn.velmeno.partner.util2.PreferenceHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckUpdateTask extends AsyncTask<String, Void, VersionInfo> {
    private Context context;

    private UpdateCallback callback;

    private VersionParser parser;

    public CheckUpdateTask(Context context, VersionParser parser, UpdateCallback callback) {
        this.parser = parser;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected VersionInfo doInBackground(String... params) {
        return fetchVersion(params);
    }

    @Override
    protected void onPostExecute(VersionInfo version) {
        handleResult(version);
    }

    /**
     * params[0] is read outside the try, so execute must get at least one URL. setDoOutput(true)
     * makes HttpURLConnection send a POST. The body is form-encoded, e.g. "os=2&version_code=57"
     * when the stored preference holds "57", or "os=2&version_code=" when it is unset.
     */
    protected VersionInfo fetchVersion(String... params) {
        String url = params[0];
        VersionInfo version = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) (new URL(url).openConnection());
            connection.setDoOutput(true);

            StringBuffer paramsBuf = new StringBuffer();
            String showLoad = PreferenceHelper.getInstance().getString("update_version_code", "");
            paramsBuf.append("os").append("=").append("2")
                    .append("&").append("version_code").append("=").append(showLoad);
            byte[] data = paramsBuf.toString().getBytes();
            connection.getOutputStream().write(data);
            InputStream is = connection.getInputStream();

            StringBuffer response = readStream(is);
            version = parser.parseVersion(response.toString());

            is.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Runs on the main thread via onPostExecute, so callbacks may touch UI.
     */
    protected void handleResult(VersionInfo version) {
        super.onPostExecute(version);
        if (isNewerVersion(version)) {
            callback.onUpdateFound(version);
        } else {
            callback.onNoUpdate();
        }
    }

    /**
     * If the package lookup fails, the local code stays 0, so any remote code above 0 counts as
     * newer. A null version is never newer.
     */
    boolean isNewerVersion(VersionInfo version) {
        boolean ret = false;
        if (version != null) {
            int localVersionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                localVersionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (version.versionCode > localVersionCode) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns null for a null stream. Otherwise every line, including the last, gets a trailing
     * newline, and the stream is closed here.
     */
    StringBuffer readStream(InputStream is) throws IOException {
        StringBuffer sb = null;
        if (is != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            for (sb = new StringBuffer(); (line = reader.readLine()) != null; ) {
                sb.append(line).append("\n");
            }
            is.close();
        }
        return sb;
    }
}
