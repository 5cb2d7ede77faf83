/*
 * Validates an add-pay-card request and turns it into a two-entry map keyed bkaccAccno and orgId
 * for the network engine.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class AddPayCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AddPayCardNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AddPayCardNetRequestBean domainBeanRequest) throws Exception {
        // The card number is checked before the org ID, so when both are empty the exception names
        // bkaccAccno; TextUtils.isEmpty treats null and zero length alike.
        if (TextUtils.isEmpty(domainBeanRequest.getBkaccAccno())) {
            throw new Exception("bkaccAccno 不能为空!");
        }
        if (TextUtils.isEmpty(domainBeanRequest.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }

        Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("bkaccAccno",domainBeanRequest.getBkaccAccno());
        dataDictionary.put("orgId",domainBeanRequest.getOrgId());

        return dataDictionary;
    }
}
