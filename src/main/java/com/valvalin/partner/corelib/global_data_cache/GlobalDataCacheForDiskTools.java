/*
 * Keeps values that survive restarts in one private SharedPreferences file: the latest login
 * response as JSON, a per-version first-launch flag and a cookie string. init fills the static
 * preferences and version name, so it must run before any getter or setter. Writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.valvalin.partner.corelib.global_data_cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.corelib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 这是一个不可实例化对象的工具类, 磁盘中的全局数据缓存 (SharedPreferences), app重启后仍然存在.
 */
public final class GlobalDataCacheForDiskTools {

    private static final String TAG = "GlobalDataCacheForDiskTools";

    // 最近一次成功的登录(JSON)
    private static final String KEY_LATEST_LOGIN_NET_RESPOND_BEAN = "LatestLoginNetRespondBean";
    // 是否是第一次启动(当前版本)
    private static final String KEY_FIRST_START_APP = "FirstStartApp_";
    // cookies
    private static final String KEY_COOKIES = "Cookies";

    private static SharedPreferences sharedPreferences;
    private static String appVersionName;

    private GlobalDataCacheForDiskTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 初始化, 要在其他方法之前调用
     */
    public static void init(Application application, String appName, String appVersionName) {
        // The file name joins the company constant and appName with an underscore, so each app
        // name gets its own file.
        sharedPreferences = application.getSharedPreferences(GlobalConstant.COMPANY_NAME + "_" + appName, Context.MODE_PRIVATE);
        GlobalDataCacheForDiskTools.appVersionName = appVersionName;
    }

    /**
     * 最近一次成功的登录, 没有时返回null
     */
    public static LoginNetRespondBean getLatestLoginNetRespondBean() {
        String json = sharedPreferences.getString(KEY_LATEST_LOGIN_NET_RESPOND_BEAN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A new Gson with the domain bean adapter factory is built for each read. Any parse
            // failure is logged and treated as no saved login.
            return new GsonBuilder()
                    .registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory())
                    .create()
                    .fromJson(json, LoginNetRespondBean.class);
        } catch (Exception e) {
            DebugLog.e(TAG, "读取最近一次登录失败 : " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * @param json 登录对象的JSON, "" 表示清除
     */
    public static void setLatestLoginNetRespondBean(String json) {
        // Saving "" works as a clear, because the getter treats an empty string as no saved login.
        sharedPreferences.edit().putString(KEY_LATEST_LOGIN_NET_RESPOND_BEAN, json).apply();
    }

    /**
     * 当前版本是否第一次启动
     */
    public static boolean isFirstStartApp() {
        // The key is the prefix plus the version name, so after an upgrade the new key is unset
        // and the default true comes back.
        return sharedPreferences.getBoolean(KEY_FIRST_START_APP + appVersionName, true);
    }

    public static void setFirstStartApp(boolean isFirstStartApp) {
        sharedPreferences.edit().putBoolean(KEY_FIRST_START_APP + appVersionName, isFirstStartApp).apply();
    }

    public static String getCookies() {
        // Returns null when no cookies have been saved.
        return sharedPreferences.getString(KEY_COOKIES, null);
    }

    public static void setCookies(String cookies) {
        sharedPreferences.edit().putString(KEY_COOKIES, cookies).apply();
    }
}
