/*
 * Reads device and app identity values: the ANDROID_ID secure setting, and versionCode and
 * versionName from this app's own package info. A shared helper fetches that package info, and
 * SystemUtil also calls it with other flags.
 */
package com.ixroren.interpreter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class AppUtils {
    /** 设备 ANDROID_ID */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 清单中的 versionCode */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context, 0).versionCode;
    }

    /** 清单中的 versionName */
    public static String getVersionName(Context context) {
        return getPackageInfo(context, 0).versionName;
    }

    /** This app's own package is always installed, so the lookup does not fail. */
    static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception as an unchecked one, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
