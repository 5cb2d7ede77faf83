/*
 * Converts a PayNetRequestBean into a one-entry parameter map keyed purchaseCodes, and throws
 * first if the value is null or empty.
 */
package com.valvalin.partner.corelib.domainbean_model.Pay;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付
 *
 * 请求参数：purchaseCodes
 */
public final class PayParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<PayNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(PayNetRequestBean netRequestBean) throws Exception {

        // Fails with a plain Exception whose message names the field; otherwise the value is
        // passed through unchanged, so the codes are not split or trimmed here.
        if (TextUtils.isEmpty(netRequestBean.getPurchaseCodes())) {
            throw new Exception("purchaseCodes 不能为空!");
        }

        Map<String, String> dataDictionary = new HashMap<String, String>();
        dataDictionary.put("purchaseCodes", netRequestBean.getPurchaseCodes());
        return dataDictionary;
    }

}
