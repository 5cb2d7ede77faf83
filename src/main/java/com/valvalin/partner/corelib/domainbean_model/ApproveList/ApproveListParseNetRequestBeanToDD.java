/*
 * Turns an approval-list request bean into a five-entry string map after checking that its
 * required values are present.
 */
package com.valvalin.partner.corelib.domainbean_model.ApproveList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 待审核列表的解析
 */
public final class ApproveListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ApproveListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ApproveListNetRequestBean netRequestBean) throws Exception {
        // shopId, status, pageNum and pageSize are tested in that order, and the first null or
        // empty one throws an Exception naming it. payStatus is never checked.
        if (TextUtils.isEmpty(netRequestBean.getShopId())) throw new Exception("shopId 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getStatus())) throw new Exception("status 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getPageNum())) throw new Exception("pageNum 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getPageSize())) throw new Exception("pageSize 不能为空!");
        Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("shopId", netRequestBean.getShopId());
        dataDictionary.put("status", netRequestBean.getStatus());
        dataDictionary.put("pageNum", netRequestBean.getPageNum());
        dataDictionary.put("pageSize", netRequestBean.getPageSize());
        // payStatus is put as-is, so this key can map to a null or empty value while the other
        // four are always non-empty.
        dataDictionary.put("payStatus", netRequestBean.getPayStatus());
        return dataDictionary;
    }
}
