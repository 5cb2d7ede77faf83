/*
 * Plain mutable bean of app settings (line choice, log switch and version info), read and written
 * through getters and setters.
 */
package com.valvalin.partner.core_module.utils;

/**
 * App配置Bean. MyAppConfigManage 也可能用Gson从APK的 META-INF/channel_* 文件读出它, 所以字段名就是文件格式.
 */
public class AppConfig {

    /**
     * 测试线路类型: Local 用 test 服务器, 其他用 re/pre 服务器.
     */
    public enum TestLineType {
        /**
         * Gson reads and writes enum values by constant name, so renaming Local or Global changes
         * what config files must contain.
         */
        Local,
        Global
    }

    // 是否是测试线路
    private boolean testLine;
    // 测试线路类型
    private TestLineType testLineType;
    // 是否打开日志
    private boolean logIsOpen;
    // 版本号
    private int appVersionCode;
    // 版本名称
    private String appVersionName;

    public boolean isTestLine() {
        return testLine;
    }

    public void setTestLine(boolean testLine) {
        this.testLine = testLine;
    }

    /**
     * Gson leaves any field a file lacks at its Java default of false, 0 or null, so this can
     * return null.
     */
    public TestLineType getTestLineType() {
        return testLineType;
    }

    public void setTestLineType(TestLineType testLineType) {
        this.testLineType = testLineType;
    }

    /**
     * The getter name comes from the field logIsOpen; Gson maps by field name, not by this getter.
     */
    public boolean isLogIsOpen() {
        return logIsOpen;
    }

    public void setLogIsOpen(boolean logIsOpen) {
        this.logIsOpen = logIsOpen;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    @Override
    public String toString() {
        return "AppConfig{" +
                "testLine=" + testLine +
                ", testLineType=" + testLineType +
                ", logIsOpen=" + logIsOpen +
                ", appVersionCode=" + appVersionCode +
                ", appVersionName='" + appVersionName + '\'' +
                '}';
    }
}
