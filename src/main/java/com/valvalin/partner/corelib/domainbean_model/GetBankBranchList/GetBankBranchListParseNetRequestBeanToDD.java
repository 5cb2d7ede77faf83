/*
 * Validates a branch list request and flattens it into a string map keyed by the server field
 * names. The checks run in the order searchInfo, bkId, querynum, so the first empty one decides
 * the exception message.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBankBranchList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取银行支行列表实体数据解析类.
 */
public final class GetBankBranchListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GetBankBranchListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GetBankBranchListNetRequestBean requestBean) throws Exception {
        // TextUtils.isEmpty counts both null and the empty string as empty; whitespace-only text
        // passes.
        if (TextUtils.isEmpty(requestBean.getSearchInfo())) {
            throw new Exception("searchInfo 不能为空!");
        }

        if (TextUtils.isEmpty(requestBean.getBkId())) {
            throw new Exception("bkId 不能为空!");
        }

        if (TextUtils.isEmpty(requestBean.getQuerynum())) {
            throw new Exception("querynum 不能为空!");
        }

        Map<String, String> datas = new HashMap<>();
        datas.put("searchInfo", requestBean.getSearchInfo());
        datas.put("bkId", requestBean.getBkId());
        // cityCode is copied without a check, so the map may carry a null or empty value for it.
        datas.put("cityCode", requestBean.getCityCode());
        datas.put("querynum", requestBean.getQuerynum());

        return datas;
    }
}
