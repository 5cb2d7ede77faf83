/*
 * Writes one startup snapshot of the device maker and model, OS release and API level, screen size
 * and density, package name and the app config to the error log. It does this only when the given
 * config has logging switched on, and it keeps no state.
 */
package com.valvalin.partner.core_module.utils;

import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 启动时打印设备和配置信息 (只在配置打开日志时).
 */
public final class PrintDeviceInfoTools {

    private static final String TAG = "PrintDeviceInfoTools";

    private PrintDeviceInfoTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static void printDeviceInfo(Application application, AppConfig appConfig) {
        if (!appConfig.isLogIsOpen()) {
            return;
        }
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        Log.e(TAG, "设备 : " + Build.MANUFACTURER + " " + Build.MODEL);
        Log.e(TAG, "系统 : Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        // Sizes are raw pixels and density is the scale factor, e.g. "1080x1920, density = 3.0".
        Log.e(TAG, "屏幕 : " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels + ", density = " + displayMetrics.density);
        Log.e(TAG, "包名 : " + application.getPackageName());
        Log.e(TAG, "配置 : " + appConfig);
    }
}
