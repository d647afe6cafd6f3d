/*
 * Reacts to DownloadManager completion broadcasts for the updater's own download. It queries the
 * row by the stored id; on success it clears the saved version, checks that the archive has this
 * app's package name and signatures, and opens the system installer on it. Failures and mismatches
 * show the update_failed_retry toast.
 */
package cn.velmeno.partner.module.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.common.network.VersionStore;

import java.io.File;
import java.util.Arrays;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final ApkUpdater outer;

    DownloadCompleteReceiver(ApkUpdater outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // downloadManager is set only once startDownload has run, so broadcasts arriving before
        // any update download are ignored.
        if (outer.downloadManager == null) return;

        //检查是否是本次下载，若不是则返回
        long ref = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        if (ref != outer.downloadId) return;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(outer.downloadId);
        Cursor c = outer.downloadManager.query(query);
        if (c.moveToFirst()) {

            //检查是否下载成功
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_SUCCESSFUL == status) {

                //清除版本缓存记录
                new VersionStore(outer.context).clear();

                //自动安装
                String path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                File apkFile = new File(Uri.parse(path).getPath());
                // The saved version was cleared just before this check, so a rejected archive is
                // not resumed on the next network change.
                if (!isSignedLikeInstalledApp(apkFile)) {
                    Toast.makeText(outer.context, R.string.update_failed_retry, Toast.LENGTH_SHORT).show();
                    // The cursor is closed here because this early return skips the close at the
                    // end.
                    c.close();
                    return;
                }
                Intent installIntent = new Intent();
                // NEW_TASK is needed because the activity is started from a non-activity Context.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setAction(Intent.ACTION_VIEW);
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                outer.context.startActivity(installIntent);

            } else {
                Toast.makeText(outer.context, R.string.update_failed_retry, Toast.LENGTH_SHORT).show();
            }
        }
        //关闭Cursor结束调用
        c.close();

    }

    /**
     * Accepts the archive only when its package name equals this app's and its signature array
     * equals the installed one element by element. A null or unreadable archive, missing
     * signatures, an empty archive signature array or an unknown package name all give false.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        try {
            PackageManager pm = outer.context.getPackageManager();
            String packageName = outer.context.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null
                    || archive.signatures == null || installed.signatures == null
                    || archive.signatures.length == 0) {
                return false;
            }
            return packageName.equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
