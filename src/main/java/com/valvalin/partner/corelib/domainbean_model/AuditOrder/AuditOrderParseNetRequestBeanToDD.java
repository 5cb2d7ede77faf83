/*
 * Converts an AuditOrderNetRequestBean into a two-entry parameter map after checking that both
 * values are present.
 */
package com.valvalin.partner.corelib.domainbean_model.AuditOrder;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 域模型转data_dictionary_map的解释器
 */
public final class AuditOrderParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AuditOrderNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AuditOrderNetRequestBean netRequestDomainBean) throws Exception {
        // status is checked first, so when both values are empty the status message is the one
        // thrown.
        if (TextUtils.isEmpty(netRequestDomainBean.getStatus())) {
            throw new Exception("status 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestDomainBean.getPurchaseCodes())) {
            throw new Exception("purchaseCodes 不能为空!");
        }
        Map<String, String> result = new HashMap<>();
        result.put("status", netRequestDomainBean.getStatus());
        // purchaseCodes goes in as one string, commas and all, so the map holds exactly the keys
        // status and purchaseCodes.
        result.put("purchaseCodes", netRequestDomainBean.getPurchaseCodes());
        return result;
    }
}
