/*
 * Gathers system and app values: the OS release, the channel from manifest meta-data, the package
 * name and the app label.
 */
package com.ixroren.interpreter.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtil {
    /** 清单 meta-data 中渠道名的键 */
    private static final String CHANNEL = "CHANNEL";

    /** 系统版本，如 "14" */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 渠道名：清单 meta-data 中 CHANNEL 的值 */
    public static String getAppMetaData(Context context) {
        // The GET_META_DATA flag is what makes applicationInfo.metaData carry the manifest's
        // meta-data. ChannelsTest expects "google" for the CHANNEL key.
        return AppUtils.getPackageInfo(context, PackageManager.GET_META_DATA).applicationInfo.metaData.getString(CHANNEL);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** 应用名称：清单中的 label */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
