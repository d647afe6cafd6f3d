/*
 * Holds basic facts about an installed app, filled in through setters by AppInfoUtils.loadAppInfo:
 * package name, icon resource id and drawable, label, and version code and name. Each field stays
 * null or 0 until it is set.
 */
package cn.velmeno.partner.util2;

import android.graphics.drawable.Drawable;

/**
 * @desc 获取一个应用程序信息类
 */
public class AppInfo {

    private String packageName;// 包名
    /**
     * Resource id of the icon, taken from ApplicationInfo.icon by AppInfoUtils.
     */
    private int iconId;// 图标id
    private String programName;// 程序名称
    /**
     * iconDrawable and versionCode have setters only; they are read back only through toString.
     */
    private Drawable iconDrawable;// 程序图标
    /**
     * Version code from PackageInfo; it stays 0 if the package lookup in AppInfoUtils fails.
     */
    private int versionCode;// 版本code
    private String versionName;// 版本名称

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Puts all six fields on one line after the prefix "ApkInfo [".
        return "ApkInfo [packageName=" + packageName + ", iconId=" + iconId + ", iconDrawable=" + iconDrawable + ", programName=" + programName
                + ", versionCode=" + versionCode + ", versionName=" + versionName + "]";
    }


}
