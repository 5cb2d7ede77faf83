/*
 * Measures and clears the local cache data directory plus the app's internal and external cache
 * directories. getTotalCacheSize sums all three and formats the total, and clearAllCache empties
 * them while keeping the cache directories themselves. The enum's single constant serves as the
 * shared instance.
 */
package com.valvalin.partner.corelib.clear_cache;

import android.content.Context;

import com.valvalin.partner.core_module.utils.SimpleFileTools;
import com.valvalin.partner.corelib.global_data_cache.LocalCacheDataPathConstantTools;

import java.util.Locale;

/**
 * 清除缓存 (设置界面): 用户可清除的本地缓存目录 + app的内部/外部 cache 目录.
 */
public enum ClearCacheManageSingleton {
    getInstance;

    /**
     * 缓存总大小, 例如 "0.0K", "12.5K", "3.2M"
     */
    public String getTotalCacheSize(Context context) {
        long size = LocalCacheDataPathConstantTools.getLocalCacheDataSize()
                + SimpleFileTools.getFolderSize(context.getCacheDir())
                + SimpleFileTools.getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除全部缓存 (cache 目录本身保留)
     */
    public void clearAllCache(Context context) {
        LocalCacheDataPathConstantTools.clearLocalCache();
        SimpleFileTools.deleteFolder(context.getCacheDir(), false);
        SimpleFileTools.deleteFolder(context.getExternalCacheDir(), false);
    }

    private String formatSize(long size) {
        // Divides by 1024 per step and prints one decimal, e.g. 5,000,000 bytes is 4882.8K, which
        // is too large, so the result is 4.8M. Locale.US keeps a dot as the decimal separator.
        double kiloByte = size / 1024.0;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.1fK", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.1fM", megaByte);
        }
        return String.format(Locale.US, "%.1fG", megaByte / 1024);
    }
}
