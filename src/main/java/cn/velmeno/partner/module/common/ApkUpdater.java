/*
 * Keeps one updater per process. The first getInstance call stores the given Context and registers
 * the download-complete and connectivity receivers, and later calls reuse that instance. The
 * receivers and ApkUpdaterImpl reach back into its package-private fields for the shared download
 * state.
 */
package cn.velmeno.partner.module.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ApkUpdater {

    public static ApkUpdater instance = null;
    DownloadManager downloadManager;
    boolean downloading = false;
    boolean receiversRegistered = false;
    /**
     * Id of the current download. startDownload overwrites it with the enqueued id, and the
     * completion receiver ignores broadcasts for any other id.
     */
    long downloadId = -12306;

    Context context;
    DownloadCompleteReceiver completeReceiver;
    NetworkChangeReceiver connectivityReceiver;

    private ApkUpdater(Context context) {
        this.context = context;
        completeReceiver = new DownloadCompleteReceiver(this);
        connectivityReceiver = new NetworkChangeReceiver(this);
        if (!receiversRegistered) {
            receiversRegistered = true;
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

    }

    /**
     * Single shared controller instance
     */
    static ApkUpdaterImpl impl;

    private UpdateController getUpdater() {
        if (impl == null) {
            impl = new ApkUpdaterImpl(this);
        }
        return impl;
    }

    /**
     * notice:Make sure to call method unregisterReceivers() to release resources.
     */
    public static UpdateController getInstance(Context context) {
        // Only the first call's Context is kept; contexts passed to later calls are ignored.
        if (instance == null)
            instance = new ApkUpdater(context);
        return instance.getUpdater();
    }

}
