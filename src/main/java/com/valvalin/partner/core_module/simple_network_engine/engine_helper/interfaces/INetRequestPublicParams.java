package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import java.util.Map;

/**
 * 网路请求公用参数接口
 */
public interface INetRequestPublicParams {

    /**
     * 返回公用参数
     */
    public Map<String, String> publicParams();

}
