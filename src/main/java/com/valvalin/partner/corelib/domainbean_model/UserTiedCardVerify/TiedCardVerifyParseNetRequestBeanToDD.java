/*
 * Turns a tied-card verification request into the string parameter map sent with it, after
 * checking that orgnationId is present.
 */
package com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class TiedCardVerifyParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TiedCardVerifyNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(TiedCardVerifyNetRequestBean requestBean) throws Exception {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one throws
        // an exception naming the field; a whitespace-only value passes.
        if (TextUtils.isEmpty(requestBean.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orgnationId", requestBean.getOrgnationId());
        return paramMap;
    }
}
