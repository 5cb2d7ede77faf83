/*
 * Holds the one immutable parameter, the app type, sent when asking for the newest app version;
 * toString renders that field.
 */
package com.valvalin.partner.core_module.app_version.AppLatestVersionInfo;

/**
 * 获取最新版本信息
 */
public final class AppLatestVersionInfoNetRequestBean {

    private final String appType; // APP类型

    public AppLatestVersionInfoNetRequestBean(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    @Override
    public String toString() {
        return "AppLatestVersionInfoNetRequestBean{" +
                "appType='" + appType + '\'' +
                '}';
    }
}
