/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.valvalin.partner.core_module.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public final class SimpleMD5Tools {

    private SimpleMD5Tools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 字符串(UTF-8)的 MD5, 32位小写十六进制
     */
    public static String getMd5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff maps a signed byte into 0..255 so negative bytes format
                // correctly, e.g. byte -1 gives ff. The %02x format pads 10 to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须支持 MD5
            throw new IllegalStateException(e);
        }
    }
}
