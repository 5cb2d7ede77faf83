/*
 * Lets the engine park a domain-layer listener on a request handle; the OkHttp domain-bean handle
 * keeps it until clear.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

/**
 * 在网络请求句柄中缓存业务层的监听器, 直到请求结束.
 */
public interface INetRequestHandleDomainLayerAsyncListenerCache {
    void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener);
}
