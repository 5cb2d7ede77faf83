/*
 * Turns a balance query request into a one-entry map holding orgId, the only parameter this
 * request sends.
 */
package com.valvalin.partner.corelib.domainbean_model.GetUserPayCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询余额解析类.
 */
public final class GetUserPayCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GetUserPayCardNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GetUserPayCardNetRequestBean requestBean) throws Exception {
        // TextUtils.isEmpty rejects both a null and an empty orgId, so a missing value throws
        // before any map is built.
        if (TextUtils.isEmpty(requestBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        Map<String, String> datas = new HashMap<>();
        datas.put("orgId", requestBean.getOrgId());
        return datas;
    }
}
