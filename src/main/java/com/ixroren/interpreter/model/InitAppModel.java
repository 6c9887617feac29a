/*
 * Holds app and device details (OS version, device id, channel, package and app name, version code
 * and name, SDK version), all set once through the constructor.
 */
package com.ixroren.interpreter.model;

public class InitAppModel {
    private String osVersion; // 操作系统版本（安卓）
    private String udid; // 设备 id。
    private String channel; // 渠道名标识。
    private String packName; // 包名。
    private String appName; // 应用名称。
    private int versionCode; // app 版本号。
    private String versionName; // app 版本名。
    private int sdkVersion; // SDK版本号。

    /**
     * Each argument is stored as given with no checks, so nulls and empty strings pass through
     * unchanged.
     */
    public InitAppModel(String osVersion, String udid, String channel, String packName, String appName, int versionCode,
            String versionName, int sdkVersion) {
        this.osVersion = osVersion;
        this.udid = udid;
        this.channel = channel;
        this.packName = packName;
        this.appName = appName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
    }
}
