/*
 * Builds the parameter map for the capital-list request and requires a non-empty orgId.
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransferList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 域模型转data_dictionary_map的解释器
 */
public final class AssetTransferListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AssetTransferListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AssetTransferListNetRequestBean netRequestDomainBean) throws Exception {
        // A null or "" orgId throws before any map is made.
        if (TextUtils.isEmpty(netRequestDomainBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        // Only orgId is added; this parser puts nothing inherited from ListNetRequestBean into the
        // map.
        Map<String, String> result = new HashMap<>();
        result.put("orgId", netRequestDomainBean.getOrgId());
        return result;
    }
}
