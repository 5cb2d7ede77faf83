/*
 * Encodes a Bitmap as JPEG into a byte array; JPEG has no alpha channel, so any transparency in
 * the bitmap is lost.
 */
package com.valvalin.partner.core_module.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public final class ImageTools {

    private ImageTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 把 Bitmap 压缩成 JPEG 字节数组
     *
     * @param quality 压缩质量 0-100
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // The in-memory stream needs no close; its bytes are copied out here.
        return outputStream.toByteArray();
    }
}
