/*
 * Validates an account-info request and turns it into the string map the network engine sends: a
 * null or empty organisation ID throws an Exception before any map is built, otherwise the map
 * holds exactly one entry under key orgnationId.
 */
package com.valvalin.partner.corelib.domainbean_model.AccountInfo;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class AccountInfoParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AccountInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AccountInfoNetRequestBean domainBeanRequest) throws Exception {
        if (TextUtils.isEmpty(domainBeanRequest.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }

        Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("orgnationId", domainBeanRequest.getOrgnationId());

        return dataDictionary;
    }
}
