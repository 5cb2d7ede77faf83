/*
 * Looks up a file's MIME type from its extension through Android's MimeTypeMap.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 根据上传文件的扩展名获取 MIME 类型
 */
public final class UploadFileMIMETypeTools {

    private UploadFileMIMETypeTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 识别不出的扩展名, 返回 application/octet-stream
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        if (index != -1) {
            // Only the text after the last dot is used, lowercased, so "photo.JPG" looks up "jpg";
            // a name with no dot skips the lookup.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(index + 1).toLowerCase());
            if (mimeType != null) {
                return mimeType;
            }
        }
        return "application/octet-stream";
    }
}
