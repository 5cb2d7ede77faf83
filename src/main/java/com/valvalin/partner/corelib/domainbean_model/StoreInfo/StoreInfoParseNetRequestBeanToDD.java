/*
 * Turns a StoreInfoNetRequestBean into the string map sent with the request, and refuses to build
 * it when any of the three values is missing.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreInfo;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreInfo
 * 门店信息模型转网络请求字典
 */

public final class StoreInfoParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<StoreInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(StoreInfoNetRequestBean data) throws Exception {
        // TextUtils.isEmpty treats null and "" alike, but a blank such as " " still passes. The
        // checks run in order, so when both orgId and endTime are empty only the orgId message is
        // thrown.
        if (TextUtils.isEmpty(data.getOrgId())){
            throw new Exception("orgId 不能为空!");
        }
        if (TextUtils.isEmpty(data.getStartTime())){
            throw new Exception("startTime 不能为空!");
        }
        if (TextUtils.isEmpty(data.getEndTime())){
            throw new Exception("endTime 不能为空!");
        }
        // The keys match the server field names. A HashMap keeps no order, so the order of the
        // puts has no effect.
        final Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("startTime",data.getStartTime());
        dataDictionary.put("endTime",data.getEndTime());
        dataDictionary.put("orgId",data.getOrgId());
        return dataDictionary;
    }
}
