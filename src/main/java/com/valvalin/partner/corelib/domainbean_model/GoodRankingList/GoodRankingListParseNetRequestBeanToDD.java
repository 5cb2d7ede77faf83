/*
 * Checks the ranking request and copies its three fields into a string map under the server field
 * names; all three are required.
 */
package com.valvalin.partner.corelib.domainbean_model.GoodRankingList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品销售TOP10排行榜实体数据解析类.
 */
public final class GoodRankingListParseNetRequestBeanToDD
        implements IParseNetRequestDomainBeanToDataDictionary<GoodRankingListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GoodRankingListNetRequestBean requestBean) throws Exception {
        // Checks run orgId, startDate, endDate, so when several fields are empty the exception
        // names the first; for example, an empty orgId and an empty endDate throw "orgId 不能为空!".
        if (TextUtils.isEmpty(requestBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }

        if (TextUtils.isEmpty(requestBean.getStartDate())) {
            throw new Exception("startDate 不能为空!");
        }

        if (TextUtils.isEmpty(requestBean.getEndDate())) {
            throw new Exception("endDate 不能为空!");
        }

        // The map is built only after every check passes, so no partial map is returned.
        Map<String, String> datas = new HashMap<>();
        datas.put("orgId", requestBean.getOrgId());
        datas.put("startDate", requestBean.getStartDate());
        datas.put("endDate", requestBean.getEndDate());
        return datas;
    }
}
