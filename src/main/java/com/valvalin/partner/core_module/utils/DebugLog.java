/*
 * Process-wide log switch: e writes to Android's error log only after init(true).
 */
package com.valvalin.partner.core_module.utils;

import android.util.Log;

/**
 * 可开关的日志. init(false) 后什么都不输出 (请求参数和cookie都经过这里).
 */
public final class DebugLog {

    // 默认关闭, 由 init 按 AppConfig 打开
    private static volatile boolean logIsOpen = false;

    private DebugLog() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static void init(boolean logIsOpen) {
        DebugLog.logIsOpen = logIsOpen;
    }

    public static void e(String tag, String msg) {
        if (logIsOpen) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.e.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
