/*
 * Turns an OrderReturnListNetRequestBean into the form parameters for the refund list call, and
 * rejects the request before any map is built if a required value is missing.
 */
package com.valvalin.partner.corelib.domainbean_model.OrderReturnList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款订单列表
 * <p/>
 * 请求参数：orgnationId、pageNum、pageSize
 */
public final class OrderReturnListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<OrderReturnListNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(OrderReturnListNetRequestBean netRequestBean) throws Exception {

        // TextUtils.isEmpty is true for null and for a zero-length string, so either one makes the
        // conversion fail; the checks run in order, so only the first missing field is reported.
        if (TextUtils.isEmpty(netRequestBean.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPageNum())) {
            throw new Exception("pageNum 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPageSize())) {
            throw new Exception("pageSize 不能为空!");
        }

        // The three keys are the parameter names listed in the class comment.
        Map<String, String> dataDictionary = new HashMap<String, String>();
        dataDictionary.put("orgnationId", netRequestBean.getOrgnationId());
        dataDictionary.put("pageNum", netRequestBean.getPageNum());
        dataDictionary.put("pageSize", netRequestBean.getPageSize());
        return dataDictionary;
    }

}
