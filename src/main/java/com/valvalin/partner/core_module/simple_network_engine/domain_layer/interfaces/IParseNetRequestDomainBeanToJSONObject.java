package com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces;

import org.json.JSONObject;

/**
 * 解析 网络请求 JavaBean 为 JSONObject
 */
public interface IParseNetRequestDomainBeanToJSONObject<NetRequestBean> {

    /**
     * 解析 网络请求 JavaBean 为 JSONObject
     */
    JSONObject parseNetRequestBeanToJSONObject(NetRequestBean netRequestBean) throws Exception;
}
