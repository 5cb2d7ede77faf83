/*
 * Builds the cache directory paths the app uses from one root on primary external storage named
 * after the app, plus one theme path inside the app's internal cache directory. init must set the
 * app name before the path methods are used, since each call rebuilds its File from the current
 * name. createLocalCacheDirectories makes the external directories on demand, and the size and
 * clear helpers work over the user-clearable directory list.
 */
package com.valvalin.partner.corelib.global_data_cache;

import android.content.Context;
import android.os.Environment;

import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleFileTools;
import com.valvalin.partner.core_module.utils.SimpleStorageUtilTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个不可实例化对象的工具类, 本地缓存路径常量, 用来管理本地缓存数据的路径
 */
public final class LocalCacheDataPathConstantTools {

    private static final String TAG = "LocalCacheDataPathConstantTools";

    /**
     * Set by init, and every external path embeds it, so until init runs the paths use the empty
     * default name.
     */
    private static String APP_NAME = "";

    /**
     * 不可实例化对象的工具类
     */
    private LocalCacheDataPathConstantTools() {
        // 防止实例化
        throw  new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 初始化
     */
    public static void init(String appName) {
        APP_NAME = appName;
    }

    /**
     * SDCard中的本地缓存目录根路径 : File(Environment.getExternalStorageDirectory().getPath() + "/valvalin_" + APP_NAME)
     */
    public static File localCacheDirectoryRootPathInSDCard() {
        // Rebuilt on each call rather than cached, so paths returned after a later init call
        // follow the new name.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/valvalin_" + APP_NAME);
    }

    /**
     * 用户实体数据缓存目录根路径
     */
    public static File userDataCacheRootPathInSDCard() {
        // Concatenating a File with a String uses the File's path, so this yields the root path
        // followed by /UserData; the other external subdirectory methods build their paths the
        // same way.
        return new File(localCacheDirectoryRootPathInSDCard() + "/UserData");
    }

    /**
     * 本地缓存的数据库文件根路径
     */
    public static File localCacheAreaDatabaseRootPathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/AreaDatabase");
    }

    /**
     * 缩略图的临时保存路径 : SDCard
     */
    public static File thumbnailCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/Thumbnail");
    }

    /**
     * 高清大图片的临时保存路径 : SDCard
     */
    public static File HDImageCachePathInSDCard() {
        // For example, appName "foo" gives <external>/valvalin_foo/foo_Pictures.
        return new File(localCacheDirectoryRootPathInSDCard() + "/" + APP_NAME +"_Pictures");
    }

    /**
     * 用户头像的临时保存路径 : SDCard
     */
    public static File userIconTmpCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/UserIconTmp");
    }

    /**
     * 帖子图片的临时保存路径 : SDCard
     */
    public static File postsImageTmpCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/PostsImageTmp");
    }

    /**
     * 帖子音频文件的临时保存路径 : SDCard
     */
    public static File postsAudioTmpCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/PostsAudioTmp");
    }

    /**
     * 帖子同步到其他平台的图片的临时保存路径 : SDCard
     */
    public static File postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/SyncImageTmp");
    }

    /**
     * App广告缓存路径 : SDCard
     */
    public static File appAdCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/Ad");
    }

    /**
     * 推荐应用的apk缓存路径 : SDCard
     */
    public static File promotionAppsDirCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/PromotionApps");
    }

    /**
     * newVersionApp的apk缓存路径 : SDCard
     */
    public static File newVersionAppDirCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/NewVersionApp");
    }

    /**
     * 主题缓存路径 : Device
     */
    public static File themeCachePathInDevice(Context context) {
        // Lives in the app's internal cache directory rather than under the external root, so it
        // needs a Context and createLocalCacheDirectories does not create it.
        return new File(context.getCacheDir().getPath() + "/Theme");
    }

    /**
     * IM模块 相关数据存储目录 : SDCard
     */
    public static File IMCachePathInSDCard() {
        return new File(localCacheDirectoryRootPathInSDCard() + "/IM");
    }

    /**
     * 可以被用户手动清除的目录
     */
    public static List<File> directoriesCanBeClearByTheUser() {
        // Returns a new empty list on each call, so getLocalCacheDataSize sums nothing and returns
        // 0, and clearLocalCache deletes nothing.
        return new ArrayList<>();
    }

    /**
     * 本地缓存数据的总大小
     */
    public static long getLocalCacheDataSize() {
        // Adds each clearable directory's folder size into one long total.
        long cacheDataLength = 0;

        for (File file : directoriesCanBeClearByTheUser()) {
            cacheDataLength += SimpleFileTools.getFolderSize(file);
        }

        return cacheDataLength;
    }

    /**
     * 清除app部分的'本地缓存'
     */
    public static void clearLocalCache() {
        for (File file : directoriesCanBeClearByTheUser()) {
            SimpleFileTools.deleteFolder(file, false);
        }
    }

    /**
     * 创建本地缓存目录
     */
    public static void createLocalCacheDirectories() {
        // Returns before building any path when external storage is not writable, so no directory
        // is attempted and only an error is logged.
        if (!SimpleStorageUtilTools.isExternalStoreWritable()) {
            DebugLog.e(TAG, "创建本地缓存目录失败, 因为外部存储不可写操作.");
            return;
        }

        // 需要创建的目录
        List<File> allDirectories = new ArrayList<>();

        // The root is listed first so it is created before its subdirectories, though mkdirs would
        // also create it as a missing parent.
        allDirectories.add(localCacheDirectoryRootPathInSDCard());

        allDirectories.add(userDataCacheRootPathInSDCard());
        allDirectories.add(localCacheAreaDatabaseRootPathInSDCard());

        allDirectories.add(thumbnailCachePathInSDCard());
        allDirectories.add(HDImageCachePathInSDCard());

        allDirectories.add(userIconTmpCachePathInSDCard());
        allDirectories.add(postsImageTmpCachePathInSDCard());
        allDirectories.add(postsAudioTmpCachePathInSDCard());
        allDirectories.add(postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard());

        allDirectories.add(appAdCachePathInSDCard());
        allDirectories.add(promotionAppsDirCachePathInSDCard());
        allDirectories.add(newVersionAppDirCachePathInSDCard());

        allDirectories.add(IMCachePathInSDCard());

        for (File directory : allDirectories) {
            // Existing directories are skipped because mkdirs returns false when the directory
            // already exists, which would otherwise be logged as a failure.
            if (!directory.exists()) {
                // mkdirs also creates any missing parents; a failure is only logged, and the loop
                // goes on to the remaining directories.
                if (!directory.mkdirs()) {
                    DebugLog.e(TAG, "创建重要的本地缓存目录失败, 目录路径是-->"+directory.getPath());
                }
            }
        }
    }

}
