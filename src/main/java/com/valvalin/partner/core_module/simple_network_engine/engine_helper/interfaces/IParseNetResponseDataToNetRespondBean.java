package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

/**
 * 网络响应数据解析协议实现接口。 由本类协议实现者自由实现
 */
public interface IParseNetResponseDataToNetRespondBean {

    /**
     * 解析网络响应数据并返回封装了结果的对象
     *
     * @param netResponseData     原始的网路响应数据
     * @param netRespondBeanClass 本次网络请求的网路返回对象类型
     * @return 解析得到的网路返回对象
     * @throws SimpleException 解析网络响应数据失败, 引发此异常
     */
    public <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(Object netResponseData, Class<?> netRespondBeanClass) throws SimpleException;

}
