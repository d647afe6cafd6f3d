/*
 * Returns the Android API level of the device the app is running on.
 */
package cn.velmeno.partner.util;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * @desc 编译相关工具类
 */
@SuppressLint({"SimpleDateFormat"})
public final class BuildUtils {

    /**
     * 获取SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

}
