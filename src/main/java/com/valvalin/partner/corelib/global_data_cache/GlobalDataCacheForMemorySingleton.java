/*
 * Keeps one process-wide cookie in memory, loading it from disk storage when the enum constant is
 * first created and writing each new value back to disk. Cookie reads take the shared read lock
 * and writes take the exclusive write lock, while the fans-list visibility flag is a plain field.
 */
package com.valvalin.partner.corelib.global_data_cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 内存中的全局数据缓存单例
 */
public enum GlobalDataCacheForMemorySingleton {

    getInstance;

    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private String cookie;
    private boolean isFansPostsListFragmentVisible;

    public String getCookie() {
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        try {
            readLock.lock();
            return cookie;
        } finally {
            readLock.unlock();
        }
    }

    public void setCookie(String cookie) {
        ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();
        try {
            writeLock.lock();
            this.cookie = cookie;
            // Persisting while still holding the write lock means readers cannot see the new value
            // before the disk copy has been written.
            GlobalDataCacheForDiskTools.setCookies(cookie);
        } finally {
            writeLock.unlock();
        }
    }

    GlobalDataCacheForMemorySingleton() {
        this.cookie = GlobalDataCacheForDiskTools.getCookies();
    }

    public void init() {

    }

    public boolean isFansPostsListFragmentVisible() {
        return isFansPostsListFragmentVisible;
    }

    public void setIsFansPostsListFragmentVisible(boolean fansPostsListFragmentVisible) {
        isFansPostsListFragmentVisible = fansPostsListFragmentVisible;
    }
}
