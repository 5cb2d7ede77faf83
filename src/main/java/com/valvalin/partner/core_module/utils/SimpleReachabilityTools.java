/*
 * Reports whether the device has an active, connected network, asking the system
 * ConnectivityManager through the given Context.
 */
package com.valvalin.partner.core_module.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络可达性工具
 */
public final class SimpleReachabilityTools {

    private SimpleReachabilityTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isReachable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of throwing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Having no active network gives null, which also counts as unreachable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
