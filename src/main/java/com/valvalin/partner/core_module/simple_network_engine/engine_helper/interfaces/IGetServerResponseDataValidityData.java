package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

/**
 * 需要将服务器返回的数据进行处理后，才能获得有效信息的接口
 */
public interface IGetServerResponseDataValidityData {

    /**
     * 服务器数据有效性数据
     *
     * @param serverResponseData 服务器数据原始包
     */
    public Object serverResponseDataValidityData(Object serverResponseData) throws SimpleException;

}
