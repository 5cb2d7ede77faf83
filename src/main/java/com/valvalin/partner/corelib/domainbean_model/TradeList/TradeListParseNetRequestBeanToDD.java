/*
 * Checks a TradeListNetRequestBean and flattens it into the four-entry request map for one page of
 * trades.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 * 交易流水列表模型转网络请求字典
 */

public final class TradeListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TradeListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(TradeListNetRequestBean data) throws Exception {
        if (TextUtils.isEmpty(data.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        // pageNum and pageSize come from the ListNetRequestBean base class. The constructor passes
        // only pageNum, so pageSize is whatever that base class supplies.
        if (TextUtils.isEmpty(data.getPageNum())) {
            throw new Exception("pageNum 不能为空!");
        }
        if (TextUtils.isEmpty(data.getPageSize())) {
            throw new Exception("pageSize 不能为空!");
        }
        // The order of the checks decides the message: a bean with an empty orgId and an empty
        // billType reports orgId only. Whitespace passes TextUtils.isEmpty.
        if (TextUtils.isEmpty(data.getBillType())) {
            throw new Exception("billType 不能为空!");
        }
        // The values are sent as strings, unchanged; a non-numeric pageNum is not caught here.
        final Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("orgId", data.getOrgId());
        dataDictionary.put("pageNum", data.getPageNum());
        dataDictionary.put("pageSize", data.getPageSize());
        dataDictionary.put("billType", data.getBillType());
        return dataDictionary;
    }
}
