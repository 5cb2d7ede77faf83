/*
 * Checks a withdrawal request and copies its four values into the string parameter map sent with
 * it, under keys that match the bean's field names.
 */
package com.valvalin.partner.corelib.domainbean_model.Withdraw;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WithdrawNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WithdrawNetRequestBean requestBean) throws Exception {
        // Checks run in the order orgId, amtTamt, amtFeeamt, amtAclamt, and the first null or
        // empty value throws; if both orgId and amtTamt are empty, the message names orgId.
        if (TextUtils.isEmpty(requestBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        if (TextUtils.isEmpty(requestBean.getAmtTamt())) {
            throw new Exception("amtTamt 不能为空!");
        }
        if (TextUtils.isEmpty(requestBean.getAmtFeeamt())) {
            throw new Exception("amtFeeamt 不能为空!");
        }
        if (TextUtils.isEmpty(requestBean.getAmtAclamt())) {
            throw new Exception("amtAclamt 不能为空!");
        }
        // Values are copied unchanged; HashMap keeps no insertion order, so the order of the put
        // calls does not matter.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("amtTamt", requestBean.getAmtTamt());
        paramMap.put("amtFeeamt", requestBean.getAmtFeeamt());
        paramMap.put("amtAclamt", requestBean.getAmtAclamt());

        paramMap.put("orgId", requestBean.getOrgId());

        return paramMap;
    }
}
