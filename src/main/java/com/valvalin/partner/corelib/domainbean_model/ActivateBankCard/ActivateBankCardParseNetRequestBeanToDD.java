/*
 * Validates an activation request and flattens it into the four-entry map the network engine
 * sends. Checks run in field order, so with several empty values the exception names the first:
 * orgnationId, then actiinfo, then bankCardNumber.
 */
package com.valvalin.partner.corelib.domainbean_model.ActivateBankCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class ActivateBankCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ActivateBankCardNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ActivateBankCardNetRequestBean domainBeanRequest) throws Exception {
        // A null domainBeanRequest fails here with a NullPointerException instead of one of these
        // messages.
        if (TextUtils.isEmpty(domainBeanRequest.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }
        if (TextUtils.isEmpty(domainBeanRequest.getActiinfo())) {
            throw new Exception("actiinfo 不能为空!");
        }
        if (TextUtils.isEmpty(domainBeanRequest.getBankCardNumber())) {
            throw new Exception("bankCardNumber 不能为空!");
        }

        // bizSerialNumber is not among the checks, so its entry is added even when null or empty;
        // HashMap accepts a null value.
        Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("orgnationId",domainBeanRequest.getOrgnationId());
        dataDictionary.put("actiinfo",domainBeanRequest.getActiinfo());
        dataDictionary.put("bankCardNumber",domainBeanRequest.getBankCardNumber());
        dataDictionary.put("bizSerialNumber",domainBeanRequest.getBizSerialNumber());

        return dataDictionary;
    }
}
