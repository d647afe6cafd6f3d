/*
 * Tests ApkUpdater end to end against the StandIn server. Opening the main screen offers version
 * 2.1, and upgrading enqueues a DownloadManager download; once that download completes with an
 * archive signed like the installed app, the installer is started. From settings, a manual update
 * with the box checked waits for a WiFi connectivity broadcast before downloading, and a matching
 * versionCode gets the "latest" toast.
 */
package cn.velmeno.partner.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.personalcenter.activity.SystemSettingsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {
    @Rule
    public StandInRule server = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

    @Before
    public void freshProcess() {
        // The static instance and impl are cleared so no updater left over from an earlier test
        // carries on, as at a fresh process start.
        ApkUpdater.instance = null;
        ApkUpdater.impl = null;
        Screens.signedIn();
    }

    /**
     * The latest dialog must be the update dialog, naming version 2.1.
     */
    private Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：2.1", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        return dialog;
    }

    /**
     * The first download row must be the APK's URL, and the cursor is returned positioned on it.
     */
    private Cursor download() {
        Cursor c = downloads.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        assertEquals("http://api.example/upload/app/partner-2.1.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        return c;
    }

    @Test
    public void newerVersionOnStartDownloadsAndHandsApkToInstaller() {
        Screens.open(MainActivity.class);
        Screens.settle();
        updateDialog().findViewById(R.id.upgrade).performClick();
        Cursor c = download();
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        String path = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();

        // the phone finishes the download: an archive of this app, signed as the installed one
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The installed package and the archive get the same Signature array, so they count as
        // signed alike.
        Signature[] key = {new Signature("3082")};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = key;
        // From now on, the package manager reports this archive for the downloaded file's path.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, archive);
        // The broadcast carries the download id, so the updater can match it to its own request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.settle();

        // The install intent is read from the application's shadow, where activities started from
        // the app context are queued.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(path, install.getData().getPath());
    }

    @Test
    public void manualUpdateFromSettingsWaitsForWifi() {
        Activity settings = Screens.open(SystemSettingsActivity.class);
        assertEquals("更新至V2.1", Screens.text(settings, R.id.tv_settings_version));
        Screens.click(settings, R.id.rl_settings_upgrade);
        Dialog dialog = updateDialog();
        ((CheckBox) dialog.findViewById(R.id.update_manual_check)).setChecked(true);
        dialog.findViewById(R.id.upgrade).performClick();
        // With the manual box checked, upgrading enqueues nothing yet.
        assertFalse(downloads.query(new DownloadManager.Query()).moveToFirst());

        // The active network becomes a connected WiFi network, and the connectivity broadcast that
        // follows is what lets the download go on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle();
        assertEquals("已连接WiFi，继续下载新版本", ShadowToast.getTextOfLatestToast());
        download();
    }

    @Test
    public void sameVersionIsTheLatest() {
        // The installed versionCode is set to 20, so settings show the installed name and the
        // update check finds nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 20;
        Activity settings = Screens.open(SystemSettingsActivity.class);
        assertEquals("V1.0", Screens.text(settings, R.id.tv_settings_version));
        Screens.click(settings, R.id.rl_settings_upgrade);
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
    }
}
