/*
 * Helper for the latest-version request: it sends a GET to the URL held by
 * AppNewVersionTestSingleton, and its class name prefix lets the base class find the matching
 * converter and respond bean.
 */
package com.valvalin.partner.core_module.app_version.AppLatestVersionInfo;

import com.valvalin.partner.core_module.app_version.AppNewVersionTestSingleton;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public class AppLatestVersionInfoDomainBeanHelper extends IDomainBeanHelper<AppLatestVersionInfoNetRequestBean, AppLatestVersionInfoNetRespondBean> {

    @Override
    public String specialUrlPath(AppLatestVersionInfoNetRequestBean netRequestBean) {
        // Reads the URL stored by AppNewVersionTestSingleton.init, so it is null until init has
        // run; the request bean is ignored.
        return AppNewVersionTestSingleton.getInstance.getRequestAppLatestVersionInfoUrl();
    }

    @Override
    public String httpMethod(AppLatestVersionInfoNetRequestBean netRequestBean) {
        return "GET";
    }

}
