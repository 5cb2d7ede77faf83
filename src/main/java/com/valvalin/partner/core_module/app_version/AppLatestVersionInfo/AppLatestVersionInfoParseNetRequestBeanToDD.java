/*
 * Turns a latest-version request bean into a one-entry parameter map keyed "appType", and refuses
 * to build the map when that value is missing.
 */
package com.valvalin.partner.core_module.app_version.AppLatestVersionInfo;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class AppLatestVersionInfoParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AppLatestVersionInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AppLatestVersionInfoNetRequestBean netRequestBean) throws Exception {
        // TextUtils.isEmpty is true for both null and "", so either one throws here instead of
        // sending an empty appType.
        if (TextUtils.isEmpty(netRequestBean.getAppType())) {
            throw new Exception("appType 不能为空!");
        }

        Map<String, String> map = new HashMap<>();
        map.put("appType", netRequestBean.getAppType());
        return map;
    }
}
