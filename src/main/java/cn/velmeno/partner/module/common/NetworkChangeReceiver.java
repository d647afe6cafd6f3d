/*
 * Resumes a postponed update when connectivity returns. On a connect broadcast with network type
 * 1, it loads the version saved in VersionStore and, if one exists, shows a toast and passes it to
 * the shared ApkUpdaterImpl's startDownload.
 */
package cn.velmeno.partner.module.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.common.network.VersionStore;

class NetworkChangeReceiver extends BroadcastReceiver {

    final ApkUpdater outer;

    NetworkChangeReceiver(ApkUpdater outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //忽略断网广播
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noConnectivity) return;


        // Only type 1 resumes. startDownload's queue check keeps a repeated broadcast from
        // enqueuing a second copy while the first is still listed.
        if (NetworkUtil.getNetworkType(context) == 1) {
            //继续上次文件下载
            VersionStore store = new VersionStore(context);
            VersionInfo version = store.loadVersion();
            if (version != null) {

                Toast.makeText(context,
                        R.string.update_wifi_continued,
                        Toast.LENGTH_SHORT).show();

                // Goes through the static impl, which the first getInstance call sets.
                ApkUpdater.impl.startDownload(version);
            }
        }
    }
}
