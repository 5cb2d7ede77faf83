/*
 * Keeps an Application and an on/off switch in static fields set by init, then shows short or long
 * toasts with that application context. When the switch is off, every show call does nothing.
 */
package com.valvalin.partner.core_module.utils;

import android.app.Application;
import android.widget.Toast;

/**
 * 全局 Toast, 用 init 时传入的 Application 显示.
 */
public final class SimpleToast {

    private static Application application;
    // 是否显示 Toast
    private static boolean isShowToast;

    private SimpleToast() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * Must run before any show call, since showToast passes the stored application to
     * Toast.makeText.
     */
    public static void init(Application application, boolean isShowToast) {
        SimpleToast.application = application;
        SimpleToast.isShowToast = isShowToast;
    }

    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg, int duration) {
        if (!isShowToast) {
            return;
        }
        Toast.makeText(application, msg, duration).show();
    }
}
