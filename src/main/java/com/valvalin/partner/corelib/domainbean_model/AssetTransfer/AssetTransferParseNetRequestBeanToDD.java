/*
 * Turns an AssetTransferNetRequestBean into a string map of request parameters and refuses to
 * build it when any of the three values is missing.
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransfer;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 域模型转data_dictionary_map的解释器
 */
public final class AssetTransferParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AssetTransferNetRequestBean> {
    /**
     * Checks run in the order payerId, payeeId, price, and the first null or empty value throws
     * with its own message. For example, payerId "" stops before payeeId is looked at, while " "
     * passes because TextUtils.isEmpty does not trim.
     */
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AssetTransferNetRequestBean netRequestDomainBean) throws Exception {
        if (TextUtils.isEmpty(netRequestDomainBean.getPayerId())) {
            throw new Exception("payerId 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestDomainBean.getPayeeId())) {
            throw new Exception("payeeId 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestDomainBean.getPrice())) {
            throw new Exception("price 不能为空!");
        }
        // Each call builds a new map, and its keys match the bean's field names.
        Map<String, String> result = new HashMap<>();
        result.put("payerId", netRequestDomainBean.getPayerId());
        result.put("payeeId", netRequestDomainBean.getPayeeId());
        result.put("price", netRequestDomainBean.getPrice());
        return result;
    }
}
