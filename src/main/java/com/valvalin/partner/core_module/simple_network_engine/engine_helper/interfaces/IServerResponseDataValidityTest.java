package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

/**
 * 服务器网络响应数据有效性检验工具包数据安全接口
 */
public interface IServerResponseDataValidityTest {

    /**
     * 服务器数据有效性验证
     *
     * @param serverResponseData 服务器数据原始包
     * @throws SimpleException 如果网络响应结果异常(无效), 抛出{@link SimpleException}异常
     */
    public void serverResponseDataValidityTest(Object serverResponseData) throws SimpleException;

}
