/*
 * Static helpers: version code and name lookups through the package manager, the query-string
 * builder that RequestParams uses, and clearing WebView cookies with a switch on API level.
 */
package com.valvalin.partner.core_module.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 其他工具
 */
public final class OtherTools {

    private OtherTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 得到本应用的版本号, 失败时返回 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 得到本应用的版本名称, 失败时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把参数格式化成 HTTP GET 的 query 字符串: k1=v1&k2=v2 (UTF-8 URL编码)
     */
    public static String formatHttpGetParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every pair but the first, so {"q":"a&b","n":"1"} gives
                // "q=a%26b&n=1" in map order.
                if (query.length() > 0) {
                    query.append('&');
                }
                // A null value becomes an empty value, giving "key=".
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return query.toString();
    }

    /**
     * 清除 WebView 的 cookie
     */
    public static void removeWebViewCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, removal runs with no callback, and flush writes the emptied store
            // to disk.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Older versions need CookieSyncManager created before getInstance, and sync then
            // pushes the removal to storage.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
