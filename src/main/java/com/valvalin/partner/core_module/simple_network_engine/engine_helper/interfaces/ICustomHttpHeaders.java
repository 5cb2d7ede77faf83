package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import java.util.Map;

/**
 * 自定义http头接口
 */
public interface ICustomHttpHeaders {

    /**
     * 自定义的Http头信息
     */
    public Map<String, String> customHttpHeaders();

}
