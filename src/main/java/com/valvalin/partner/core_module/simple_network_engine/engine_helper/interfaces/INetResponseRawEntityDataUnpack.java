package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

/**
 * 提供服务器返回的原始响应简单数据对象解包到数据交换协议对象的类接口
 */
public interface INetResponseRawEntityDataUnpack {

    /**
     * 将服务器端返回的原始交换协议实体数据流(简单数据交换对象)转为数据交换协议对象
     *
     * @param rawEntityData 原始实体数据流
     * @throws SimpleException 将原始实体数据流转为数据交换协议对象失败，抛出异常
     */
    public Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object rawEntityData) throws SimpleException;

}
