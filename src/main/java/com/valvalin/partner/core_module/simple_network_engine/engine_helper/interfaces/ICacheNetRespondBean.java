package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

/**
 * 网路结果解析类的缓存操作接口
 */
public interface ICacheNetRespondBean {

    /**
     * 缓存服务器响应数据
     *
     * @param netRequestBean     网路请求bean
     * @param netRespondBean     网路请求响应bean
     * @param netRequestParamsKey 网路请求参数key
     */
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean netRequestBean, NetRespondBean netRespondBean, Object netRequestParamsKey);

}
