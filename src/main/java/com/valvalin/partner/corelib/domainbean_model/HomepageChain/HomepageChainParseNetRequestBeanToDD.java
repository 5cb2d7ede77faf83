/*
 * Turns a homepage-chain request bean into the key-value map sent with the request, after checking
 * both dates. A missing date raises an Exception before any map is built. Otherwise the map holds
 * exactly startDate and endDate, passed through unchanged.
 */
package com.valvalin.partner.corelib.domainbean_model.HomepageChain;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class HomepageChainParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<HomepageChainNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(HomepageChainNetRequestBean netRequestBean) throws Exception
    {
        // TextUtils.isEmpty treats null and an empty string alike, so either one stops the call
        // here. startDate is checked first, so when both dates are missing only its message is
        // reported.
        if (TextUtils.isEmpty(netRequestBean.getStartDate()))
        {
            throw new Exception("startDate 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getEndDate()))
        {
            throw new Exception("endDate 不能为空!");
        }

        Map<String, String> dic = new HashMap<>();

        dic.put("startDate", netRequestBean.getStartDate());
        dic.put("endDate", netRequestBean.getEndDate());

        return dic;
    }
}
