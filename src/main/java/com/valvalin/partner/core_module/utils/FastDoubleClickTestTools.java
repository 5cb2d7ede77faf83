/*
 * Keeps one shared clock for the whole app, so a tap on any view within 500 ms of the last
 * accepted tap is rejected.
 */
package com.valvalin.partner.core_module.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击.
 */
public final class FastDoubleClickTestTools {

    // 两次点击的最短间隔(毫秒)
    private static final long INTERVAL = 500;
    // 上一次被接受的点击时间, 初始值让第一次点击不算重复
    private static long lastClickTime = -INTERVAL;

    private FastDoubleClickTestTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * @return true: 距离上一次点击不到 INTERVAL, 这次点击应该忽略
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < INTERVAL) {
            return true;
        }
        // Only accepted clicks move the mark: taps at 1000, 1300 and 1500 ms give accept, reject,
        // accept.
        lastClickTime = time;
        return false;
    }
}
