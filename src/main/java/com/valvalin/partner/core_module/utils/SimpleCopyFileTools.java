/*
 * Writes a whole byte array to a path through a buffered stream, creating the file or truncating
 * an existing one.
 */
package com.valvalin.partner.core_module.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件复制工具
 */
public final class SimpleCopyFileTools {

    private SimpleCopyFileTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 用带缓冲的流把字节写入文件 (已有的文件会被覆盖)
     */
    public static void copyFileUseBufferedStream(byte[] data, String destPath) throws IOException {
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destPath));
        try {
            outputStream.write(data);
            outputStream.flush();
        } finally {
            // Runs even when write or flush throws, so the file handle is released before the
            // IOException reaches the caller.
            outputStream.close();
        }
    }
}
