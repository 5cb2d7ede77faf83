/*
 * Validates a TradeDetailNetRequestBean and copies its four values into the request map under
 * billType, billId, billOrderNo and orgId.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeDetail;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeDetail
 */

public final class TradeDetailParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TradeDetailNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(TradeDetailNetRequestBean data) throws Exception {
        // The checks go in field order and stop at the first failure, throwing an Exception that
        // names that field. TextUtils.isEmpty rejects null and "" but lets whitespace through.
        if (TextUtils.isEmpty(data.getBillType())) {
            throw new Exception("billType 不能为空!");
        }
        if (TextUtils.isEmpty(data.getBillId())) {
            throw new Exception("billId 不能为空!");
        }
        if (TextUtils.isEmpty(data.getBillOrderNo())) {
            throw new Exception("billOrderNo 不能为空!");
        }
        if (TextUtils.isEmpty(data.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        // A billType other than tk or dd is not rejected here; any non-empty string is sent.
        final Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("billType", data.getBillType());
        dataDictionary.put("billId", data.getBillId());
        dataDictionary.put("billOrderNo", data.getBillOrderNo());
        dataDictionary.put("orgId", data.getOrgId());
        return dataDictionary;
    }
}
