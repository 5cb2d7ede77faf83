/*
 * Builds the request map for binding validation. It requires actiinfo and orgId to be non-empty
 * and passes bizSerialNumber through unchecked.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateValidate;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 银行卡绑定(新)
 */

public final class UpdateValidateParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UpdateValidateNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UpdateValidateNetRequestBean netRequestBean) throws Exception {
        // Checked in order, so if both are empty the actiinfo message is thrown.
        if (TextUtils.isEmpty(netRequestBean.getActiinfo()))throw new Exception("actiinfo 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getOrgId()))throw new Exception("orgId 不能为空!");
        Map<String, String> map = new HashMap<String, String>();
        map.put("orgId", netRequestBean.getOrgId());
        // Not validated. A null value is stored as-is, because HashMap accepts null values, and
        // the map still holds three keys.
        map.put("bizSerialNumber", netRequestBean.getBizSerialNumber());
        map.put("actiinfo", netRequestBean.getActiinfo());
        return map;
    }
}
