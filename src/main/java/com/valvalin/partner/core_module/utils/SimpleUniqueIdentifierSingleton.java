/*
 * Supplies a device identifier and a local IPv4 address. The identifier prefers the system
 * ANDROID_ID and falls back to a random UUID kept in private SharedPreferences, so the fallback
 * stays the same across launches. The IP lookup walks the network interfaces and keeps no state.
 */
package com.valvalin.partner.core_module.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备标识和IP (登录时发给服务器).
 */
public final class SimpleUniqueIdentifierSingleton {

    private static final String PREFERENCES_NAME = "SimpleUniqueIdentifier";
    private static final String KEY_DEVICE_UUID = "deviceUUID";

    private SimpleUniqueIdentifierSingleton() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 设备唯一标识: ANDROID_ID; 取不到时用第一次生成并保存下来的 UUID.
     */
    public static synchronized String getDeviceUniqueIdentifierString(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        // The method is synchronized, so two first-time callers cannot each create and save a
        // different UUID.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String uuid = preferences.getString(KEY_DEVICE_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the UUID is saved before it is returned.
            preferences.edit().putString(KEY_DEVICE_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * 本机当前的 IPv4 地址 (第一个非回环的地址), 没有网络时返回 "".
     */
    public static String getIpAddressString() {
        try {
            // The first non-loopback IPv4 address in interface enumeration order wins, and IPv6
            // addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A socket error is printed, and the method falls through to return the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
