/*
 * Measures and deletes file trees by recursing through listFiles. Both methods treat a null or
 * missing path as empty and skip a directory whose listing returns null.
 */
package com.valvalin.partner.core_module.utils;

import java.io.File;

/**
 * 文件工具
 */
public final class SimpleFileTools {

    private SimpleFileTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 文件或目录(递归)的总字节数, 不存在时为 0
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file ends the recursion with its own length, and a directory adds up its
        // children.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 递归删除目录中的内容
     *
     * @param deleteDirItself true: 目录自己也删除; false: 只删除目录中的内容
     */
    public static void deleteFolder(File dir, boolean deleteDirItself) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are always removed whole, because only the top-level
                    // directory follows the deleteDirItself choice.
                    deleteFolder(child, true);
                } else {
                    // The result of delete is not checked, so if a deletion fails the file stays
                    // and the walk goes on.
                    child.delete();
                }
            }
        }
        if (deleteDirItself) {
            dir.delete();
        }
    }
}
