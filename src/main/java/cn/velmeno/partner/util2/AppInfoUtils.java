/*
 * Builds an AppInfo for the app that owns the given Context. Package name, icon id, icon drawable
 * and label come from its ApplicationInfo and resources; version code and name come from
 * PackageManager.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * @desc 获取一个应用程序信息类
 */
public class AppInfoUtils {

    public static AppInfo loadAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        ApplicationInfo info = null;
        info = context.getApplicationInfo();
        appInfo.setPackageName(info.packageName);
        appInfo.setIconId(info.icon);
        appInfo.setIconDrawable(context.getResources().getDrawable(appInfo.getIconId()));
        // The label is read as resource text through labelRes.
        appInfo.setProgramName(context.getResources().getText(info.labelRes).toString());

        PackageInfo packageInfo = null;
        try {
            // On NameNotFoundException the version fields keep their defaults, 0 and null, and the
            // rest of the AppInfo is still returned.
            packageInfo = context.getPackageManager().getPackageInfo(appInfo.getPackageName(), 0);
            appInfo.setVersionCode(packageInfo.versionCode);
            appInfo.setVersionName(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // if name not found. it's not exist.
        }
        return appInfo;
    }

}
