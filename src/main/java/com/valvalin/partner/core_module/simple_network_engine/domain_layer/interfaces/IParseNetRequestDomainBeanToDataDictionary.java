package com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces;

import java.util.Map;

/**
 * 解析 网络请求 JavaBean 为 字典
 */
public interface IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> {

    /**
     * 解析 网络请求 JavaBean 为 字典
     */
    Map<String, String> parseNetRequestBeanToDataDictionary(NetRequestBean netRequestBean) throws Exception;
}
