/*
 * Treats external storage as writable only when its state is exactly MEDIA_MOUNTED, so read-only
 * or unmounted states give false.
 */
package com.valvalin.partner.core_module.utils;

import android.os.Environment;

/**
 * 存储工具
 */
public final class SimpleStorageUtilTools {

    private SimpleStorageUtilTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 外部存储是否可写
     */
    public static boolean isExternalStoreWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
