/*
 * Converts a bank-card list request into its form map. The map's only entry is orgId, and a null
 * or empty orgId raises an Exception before the map is built.
 */
package com.valvalin.partner.corelib.domainbean_model.MyBankCardList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class MyBankCardListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<MyBankCardListNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(MyBankCardListNetRequestBean netRequestBean) throws Exception
    {
        if (TextUtils.isEmpty(netRequestBean.getOrgId()))
        {
            throw new Exception("orgId 不能为空!");
        }

        Map<String, String> dic = new HashMap<>();

        // Nothing from the ListNetRequestBean base, including the value passed to its constructor,
        // is put into this map.
        dic.put("orgId", netRequestBean.getOrgId());


        return dic;
    }
}
