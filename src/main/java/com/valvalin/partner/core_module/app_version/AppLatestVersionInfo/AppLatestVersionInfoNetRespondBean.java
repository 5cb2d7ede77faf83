/*
 * Holds the latest-version response: version name, version code, URL and force-update flag, all as
 * strings. Getters read them and no setters exist; toString prints all four fields.
 */
package com.valvalin.partner.core_module.app_version.AppLatestVersionInfo;

/**
 * 获取最新版本信息 - 响应JavaBean
 */
public class AppLatestVersionInfoNetRespondBean {

    /**
     * 版本名
     */
    private String versionName;

    /**
     * 版本号
     */
    private String versionCode;

    /**
     * 地址
     */
    private String versionUrl;

    /**
     * 是否是强制更新
     */
    private String isForce;

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returned as text, but AppNewVersionTestSingleton parses it with Integer.parseInt, so it must
     * hold a plain decimal integer.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getIsForce() {
        return isForce;
    }

    @Override
    public String toString() {
        return "AppLatestVersionInfoNetRespondBean{" +
                "versionName='" + versionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionUrl='" + versionUrl + '\'' +
                ", isForce='" + isForce + '\'' +
                '}';
    }
}
