package com.valvalin.partner.core_module.simple_network_engine.net_layer.domainbean;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestIsCancelled;

/**
 * 网络层 业务接口请求的监听器, 在主线程回调.
 */
public interface IDomainBeanRequestAsyncHttpResponseListener {

    /**
     * 成功
     *
     * @param responseData 服务器返回的原始数据 (byte[])
     */
    void onSuccess(INetRequestIsCancelled netRequestIsCancelled, Object responseData);

    /**
     * 失败
     */
    void onFailure(INetRequestIsCancelled netRequestIsCancelled, ErrorBean error);
}
