/*
 * Keeps app-wide state for checking whether a newer app version exists, held in a single enum
 * constant. init must run first: it supplies the network engine, the local config whose version
 * code is compared, and the URL that AppLatestVersionInfoDomainBeanHelper returns as its request
 * path. requestAppLatestVersionInfo cancels the previous check, sends a new one and relays begin,
 * success, failure and end to an optional listener. On success it stores the response and the
 * comparison result, which isHasNewVersion and getAppLatestVersionInfo then return.
 */
package com.valvalin.partner.core_module.app_version;

import android.content.Context;

import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRequestBean;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.SimpleNetworkEngine;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.AppConfig;

/**
 * App 新版本检测
 */
public enum AppNewVersionTestSingleton {

    /**
     * App 新版本检测单例对象
     */
    getInstance;

    /**
     * 本地广播 检测到新版本 Action
     */
    public static final String LocalBroadcastAction_HasNewAppVersion = "cn.idolplay.core_module.HasNewAppVersion";

    /**
     * 获取最新版本信息 URL
     */
    private String requestAppLatestVersionInfoUrl;

    /**
     * 应用上下文
     */
    private Context context;

    /**
     * App 网络引擎
     */
    private SimpleNetworkEngine networkEngine;

    /**
     * App 本地配置信息
     */
    private AppConfig localAppConfig;

    /**
     * 检测到是否有新版本
     */
    private boolean isHasNewVersion;

    /**
     * 新版本信息
     */
    private AppLatestVersionInfoNetRespondBean appLatestVersionInfo;

    /**
     * 请求最新版本网络请求对象
     */
    private INetRequestHandle netRequestHandleForAppLatestVersionInfo = new NetRequestHandleNilObject();

    /**
     * 设置数据
     */
    public void init(Context context, AppConfig systemLocalSaveInfo, SimpleNetworkEngine networkEngine, String requestAppLatestVersionInfoUrl) {
        // Must run before requestAppLatestVersionInfo, which dereferences networkEngine, and
        // before any success callback, which reads localAppConfig.
        this.context = context;
        this.localAppConfig = systemLocalSaveInfo;
        this.networkEngine = networkEngine;
        this.requestAppLatestVersionInfoUrl = requestAppLatestVersionInfoUrl;
    }

    /**
     * 获取最新版本信息 URL
     */
    public String getRequestAppLatestVersionInfoUrl() {
        // Null until init has run.
        return requestAppLatestVersionInfoUrl;
    }

    /**
     * 是否有新版本
     */
    public boolean isHasNewVersion() {
        // False until a request succeeds; a later failed request leaves the last stored result
        // unchanged.
        return isHasNewVersion;
    }

    /**
     * 获取新版本信息
     */
    public AppLatestVersionInfoNetRespondBean getAppLatestVersionInfo() {
        // Null until the first successful response arrives.
        return appLatestVersionInfo;
    }

    /**
     * 请求 App 最新版本信息
     */
    public void requestAppLatestVersionInfo(final IRequestNewAppVersionListener requestNewAppVersionListener) {
        // 取消当前网络请求
        this.netRequestHandleForAppLatestVersionInfo.cancel();

        // 初始化网络请求 JavaBean
        AppLatestVersionInfoNetRequestBean netRequestBean = new AppLatestVersionInfoNetRequestBean("1");

        // 发起网络请求
        this.netRequestHandleForAppLatestVersionInfo = networkEngine.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AppLatestVersionInfoNetRespondBean>() {
            @Override
            public void onBegin() {
                // Every callback checks for null, so callers may pass no listener and still get
                // the stored state updates.
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onBegin();
                }
            }

            // The fields are written before the listener runs, so the getters already return the
            // new response inside the callback.
            @Override
            public void onSuccess(AppLatestVersionInfoNetRespondBean netRespondBean) {
                // 获取最新版本信息
                appLatestVersionInfo = netRespondBean;

                // 是否检测到新版本
                isHasNewVersion = isHasNewVersion(netRespondBean);

                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onSuccess(isHasNewVersion, appLatestVersionInfo);
                }
            }

            // A failure leaves appLatestVersionInfo and isHasNewVersion at their earlier values.
            @Override
            public void onFailure(ErrorBean errorBean) {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onFailure(errorBean);
                }
            }

            @Override
            public void onEnd() {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onEnd();
                }
            }
        });
    }

    private boolean isHasNewVersion(final AppLatestVersionInfoNetRespondBean netRespondBean) {
        // parseInt throws NumberFormatException for a null or non-numeric code. For example,
        // server "12" against local 11 gives true, but "11" against 11 gives false, so only a
        // strictly higher code counts.
        return Integer.parseInt(netRespondBean.getVersionCode()) > localAppConfig.getAppVersionCode();
    }

    /**
     * 请求最新 App 版本回调接口
     */
    public interface IRequestNewAppVersionListener {
        void onBegin();

        /**
         * isHasNewVersion repeats the value stored on the singleton, and netRespondBean is the
         * same object getAppLatestVersionInfo now returns.
         */
        void onSuccess(boolean isHasNewVersion, final AppLatestVersionInfoNetRespondBean netRespondBean);

        void onFailure(ErrorBean errorBean);

        void onEnd();
    }

}
