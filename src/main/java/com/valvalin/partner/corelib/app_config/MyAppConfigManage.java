/*
 * Single-constant enum acting as a singleton that builds the app's AppConfig when init is called;
 * before that, getAppConfig returns null. init fills a config from its arguments and the installed
 * package's version code and name. It then opens the APK as a zip and looks for an entry whose
 * name starts with META-INF/channel_. A non-empty match replaces the whole config with what Gson
 * parses from it, so values set from the arguments survive only if the JSON repeats them.
 */
package com.valvalin.partner.corelib.app_config;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valvalin.partner.core_module.utils.AppConfig;
import com.valvalin.partner.core_module.utils.OtherTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 全局Application配置.
 */
public enum  MyAppConfigManage {

    //饿汉单例
    getInstance;

    /*******************************************************************/

    //APP配置Bean
    private AppConfig appConfig;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /*******************************************************************/

    //初始化
    public void init(Context context) {

        // Defaults are logging on, test line on, and the Local line type.
        init(context, true, true, AppConfig.TestLineType.Local);
    }

    //初始化 (APK中存在 META-INF/channel_ 开头的文件时, 以其JSON内容覆盖配置)
    public void init(Context context, boolean logIsOpen, boolean testLine, AppConfig.TestLineType testLineType) {

        //构建一个新的AppConfig赋值给属性appConfig
        appConfig = new AppConfig();
        appConfig.setTestLine(testLine);
        appConfig.setTestLineType(testLineType);
        appConfig.setLogIsOpen(logIsOpen);
        appConfig.setAppVersionCode(OtherTools.getVersionCode(context));
        appConfig.setAppVersionName(OtherTools.getVersionName(context));

        //获取APK文件路径
        String path = context.getApplicationInfo().sourceDir;

        ZipFile zipFile = null;
        try {
            BufferedReader reader;
            zipFile = new ZipFile(path);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().startsWith("META-INF/channel_")) {
                    // ZipEntry.getSize returns -1 when the size is unknown, and this check treats
                    // that like an empty entry.
                    if (entry.getSize() > 0) {
                        reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry)));
                        //使用Gson进行反序列化
                        appConfig = new Gson().fromJson(reader, AppConfig.class);
                        reader.close();
                    }
                    // Only the first matching entry is considered, even if it was empty.
                    break;
                }
            }

            Log.e("MyAppConfigManage", "读取AppConfig成功."+appConfig.toString());

        } catch (Exception e) {
            // An unreadable APK or malformed JSON is printed and ignored, leaving appConfig as it
            // was last assigned.
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
