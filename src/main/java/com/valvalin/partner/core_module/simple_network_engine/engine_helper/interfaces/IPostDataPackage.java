package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import java.util.Map;

/**
 * Post数据封包协议接口
 */
public interface IPostDataPackage {

    /**
     * 网路请求post数据封包
     *
     * @param urlPath       url路径
     * @param requestParams 请求参数
     * @param <T>           封包后的数据类型
     * @return 封包后的数据
     */
    public <T> T packageNetRequestParams(String urlPath, Map<String, String> requestParams);

}
