/*
 * Keeps OkHttp cookies in memory and mirrors them to SharedPreferences under keys of the form
 * domain|name|path, each value being the cookie's Set-Cookie text. The constructor reloads and
 * parses every saved entry. addCookie, getCookies and clear share the object's lock and trim
 * expired cookies as they go.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine.ok_http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 保存在设备上的 cookie (SharedPreferences), APP 重启后依然有效.
 * 同名, 同域, 同路径的 cookie 会替换旧的; 过期的 cookie 会被删除.
 */
public final class PersistentCookieStore {

    private static final String COOKIE_PREFS = "PersistentCookieStore";

    private final SharedPreferences cookiePrefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

        // 读取设备上保存的 cookie, 每条保存为 Set-Cookie 的格式
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            Cookie cookie = decodeCookie(entry.getKey(), entry.getValue().toString());
            if (cookie != null) {
                // The stored key is reused, so a later addCookie with the same domain, name and
                // path overwrites this entry.
                cookies.put(entry.getKey(), cookie);
            }
        }
        removeExpiredCookies();
    }

    public synchronized void addCookie(Cookie cookie) {
        String key = cookie.domain() + "|" + cookie.name() + "|" + cookie.path();
        cookies.put(key, cookie);
        cookiePrefs.edit().putString(key, cookie.toString()).apply();
        removeExpiredCookies();
    }

    /**
     * 所有域名下的 cookie
     */
    public synchronized List<Cookie> getCookies() {
        removeExpiredCookies();
        // Returns a copy of every domain's cookies, with no URL or domain matching done here.
        return new ArrayList<>(cookies.values());
    }

    public synchronized void clear() {
        cookies.clear();
        cookiePrefs.edit().clear().apply();
    }

    private void removeExpiredCookies() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            // OkHttp gives a cookie without an expiry a far-future expiresAt, so session cookies
            // are kept here across restarts.
            if (entry.getValue().expiresAt() < now) {
                it.remove();
                // One editor is opened only when needed and applied once, so nothing is written
                // when no cookie has expired.
                if (editor == null) {
                    editor = cookiePrefs.edit();
                }
                editor.remove(entry.getKey());
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * key 以 cookie 的域名开头, 用该域名的 URL 把 Set-Cookie 解析回来.
     */
    private static Cookie decodeCookie(String key, String setCookie) {
        // For the key "host|sid|/" the domain is "host"; parse returns null when the text does not
        // fit that host, and the constructor skips such entries.
        String domain = key.substring(0, key.indexOf('|'));
        return Cookie.parse(new HttpUrl.Builder().scheme("http").host(domain).build(), setCookie);
    }
}
