/*
 * Builds the one-entry parameter map for the bank card data call and rejects a missing
 * orgnationId.
 */
package com.valvalin.partner.corelib.domainbean_model.BankCardData;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 域模型转data_dictionary_map的解释器
 */
public final class BankCardDataParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BankCardDataNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(BankCardDataNetRequestBean netRequestDomainBean) throws Exception {
        // TextUtils.isEmpty is true for both null and "", so either one throws. A null bean fails
        // earlier, with a NullPointerException on the getter call.
        if (TextUtils.isEmpty(netRequestDomainBean.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }
        Map<String, String> result = new HashMap<>();
        result.put("orgnationId", netRequestDomainBean.getOrgnationId());
        return result;
    }
}
