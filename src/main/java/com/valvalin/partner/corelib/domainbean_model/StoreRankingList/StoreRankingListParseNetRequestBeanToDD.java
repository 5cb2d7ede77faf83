/*
 * Builds the request map for a store ranking query after checking that the store id, start date
 * and end date are all present.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreRankingList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreRankingList
 * 门店排行榜模型转网络请求字典
 */

public final class StoreRankingListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<StoreRankingListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(StoreRankingListNetRequestBean data) throws Exception {
        // Each check throws a plain Exception naming the first missing field. TextUtils.isEmpty
        // fails on null or "", so an all-empty bean reports orgId only.
        if (TextUtils.isEmpty(data.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        if (TextUtils.isEmpty(data.getStartDate())) {
            throw new Exception("startDate 不能为空!");
        }
        if (TextUtils.isEmpty(data.getEndDate())) {
            throw new Exception("endDate 不能为空!");
        }
        // The keys are orgId, startDate and endDate, matching the getters. A null data argument is
        // not caught and fails at the first getter call.
        final Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("orgId", data.getOrgId());
        dataDictionary.put("startDate", data.getStartDate());
        dataDictionary.put("endDate", data.getEndDate());
        return dataDictionary;
    }
}
