/*
 * Converts a PaymentListNetRequestBean into a parameter map with the single key orgId, and throws
 * instead when getOrgId returns null or an empty string.
 */
package com.valvalin.partner.corelib.domainbean_model.PaymentList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式列表
 *
 * 请求参数：orgId
 */
public final class PaymentListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<PaymentListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(PaymentListNetRequestBean netRequestBean) throws Exception {

        if (TextUtils.isEmpty(netRequestBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }

        // The map holds exactly one entry, orgId.
        Map<String, String> dataDictionary = new HashMap<String, String>();
        dataDictionary.put("orgId", netRequestBean.getOrgId());
        return dataDictionary;
    }

}
