/*
 * Converts the user center request bean into a one-entry map keyed orgId, and rejects a null or
 * empty orgId before building anything.
 */
package com.valvalin.partner.corelib.domainbean_model.UserCenter;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 用户中心
 */

public final class UserCenterParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UserCenterNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UserCenterNetRequestBean netRequestBean) throws Exception {
        // Both null and "" fail here, so the returned map never holds an empty orgId.
        if (TextUtils.isEmpty(netRequestBean.getOrgId()))throw new Exception("orgId 不能为空!");
        Map<String, String> map = new HashMap<String, String>();
        map.put("orgId", netRequestBean.getOrgId());
        return map;
    }
}
