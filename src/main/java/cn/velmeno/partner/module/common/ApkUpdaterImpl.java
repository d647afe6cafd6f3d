/*
 * Drives the update flow over the shared ApkUpdater state. checkUpdate starts a CheckUpdateTask
 * whose result reaches showUpdate, which either enqueues a DownloadManager download at once or
 * passes the version to a callback or an UpdateDialog. The dialog's answer arrives in
 * onCheckedResult, which downloads now or saves the version in VersionStore. The register and
 * unregister methods toggle the two receivers that ApkUpdater holds.
 */
package cn.velmeno.partner.module.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.common.network.CheckUpdateCallback;
import cn.velmeno.partner.module.common.network.CheckUpdateTask;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.common.network.UpdateDialog;
import cn.velmeno.partner.module.common.network.UpdateListener;
import cn.velmeno.partner.module.common.network.VersionStore;

import java.io.File;

class ApkUpdaterImpl implements UpdateController,
        CheckUpdateCallback,
        UpdateListener {

    private UpdateCallback callback;
    /**
     * Latest version given to showUpdate; onCheckedResult downloads or saves this one.
     */
    private VersionInfo versionInfo;

    final ApkUpdater outer;


    ApkUpdaterImpl(ApkUpdater outer) {
        this.outer = outer;
    }

    @Override
    public void checkUpdate(String url, VersionParser checker) {
        fetchVersion(url, checker, false);
    }

    /**
     * @param url   地址
     * @param forDownload 是否立刻开始下载
     */
    void fetchVersion(String url, VersionParser checker, boolean forDownload) {

        //设置标志位
        outer.downloading = forDownload;

        // With no network, no task runs and neither showUpdate nor onFailure is called.
        if (isNetworkAvailable()) {
            CheckUpdateTask checkUpdate = new CheckUpdateTask(outer.context, checker, this);
            checkUpdate.execute(url);
        }
    }

    public void startDownload(VersionInfo versionInfo) {
        // A null version or no network returns with downloadId unchanged.
        if (versionInfo == null || !isNetworkAvailable()) return;

        outer.downloadManager = (DownloadManager) outer.context
                .getSystemService(Activity.DOWNLOAD_SERVICE);

        //查询下载队列中是否存在下载任务
        DownloadManager.Query query = new DownloadManager.Query();
        // If DownloadManager still has a row for the last enqueued id, nothing new is queued.
        query.setFilterById(outer.downloadId);
        Cursor c = outer.downloadManager.query(query);

        //若没有下载任务则开始下载
        if (!c.moveToNext()) {

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.url));
            String file = buildFileName(versionInfo.url);

            request.setTitle(String.format("%s - v%s", file, versionInfo.version));
            request.setDescription(versionInfo.description);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file);

            // The completion receiver and the next query match against this new id.
            outer.downloadId = outer.downloadManager.enqueue(request);
        }
    }

    /**
     * 判断是否有网络连接
     */
    boolean isNetworkAvailable() {
        // Type 0 from NetworkUtil counts as no connection.
        return NetworkUtil.getNetworkType(outer.context) != 0;
    }

    /**
     * 构建本地文件名
     */
    String buildFileName(String url) {
        String file = "_temp@" + url.hashCode();
        if (url != null && url.substring(url.length() - 5, url.length()).contains("."))
            file = url.substring(url.lastIndexOf(File.separator) + 1);

        return file;
    }

    // ------------------------------ implements CheckUpdateCallback ------------------------------//

    @Override
    public void showUpdate(final VersionInfo versionInfo) {

        this.versionInfo = versionInfo;

        // fetchVersion sets this flag. When true, the version downloads at once and
        // update_updating is shown, formatted with the version.
        if (outer.downloading) {
            startDownload(versionInfo);
            String updating = outer.context.getResources().getString(R.string.update_updating);

            Toast.makeText(outer.context,
                    String.format(updating, versionInfo.version),
                    Toast.LENGTH_LONG).show();
        } else {
            // Without a callback, the dialog asks the user and answers through onCheckedResult.
            if (callback != null)
                callback.showUpdate(versionInfo);
            else
                new UpdateDialog(outer.context, versionInfo, this).show();
        }
    }

    @Override
    public void onFailure() {
        if (callback != null)
            callback.onFailure();
    }

    // CheckUpdateTask reports under UpdateCallback's names; they hand on to the two above.
    @Override
    public void onUpdateFound(VersionInfo version) {
        showUpdate(version);
    }

    @Override
    public void onNoUpdate() {
        onFailure();
    }

    @Override
    public void registerReceivers() {
        // The flag stops the same receivers from being registered a second time.
        if (!outer.receiversRegistered) {
            outer.receiversRegistered = true;
            outer.context.registerReceiver(outer.completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            outer.context.registerReceiver(outer.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

    }

    @Override
    public void unregisterReceivers() {
        // Checking the flag avoids the IllegalArgumentException Android throws when unregistering
        // a receiver that is not registered.
        if (outer.receiversRegistered) {
            outer.receiversRegistered = false;
            outer.context.unregisterReceiver(outer.completeReceiver);
            outer.context.unregisterReceiver(outer.connectivityReceiver);
        }
    }

    // ------------------------------ implements UpdateListener  ------------------------------//

    @Override
    public void onCancel() {
        //do nothing
    }

    @Override
    public void onCheckedResult(boolean save) {
        // false downloads the version last shown; true saves it for NetworkChangeReceiver to
        // resume later.
        if (!save)
            startDownload(versionInfo);
        else
            new VersionStore(outer.context).saveVersion(versionInfo);
    }

}
