/*
 * Wraps one OkHttp Call for an API request: cancel and isCancelled go straight to the Call, while
 * idleness is a separate flag the engine sets through setFinished. The handle also keeps a strong
 * reference to the listener given to cacheDomainLayerAsyncListener until clear drops it.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine.ok_http;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandleDomainLayerAsyncListenerCache;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestIsCancelled;

import okhttp3.Call;

/**
 * OkHttp 业务接口请求的句柄.
 * clear() 只释放缓存的监听器, 保留 Call, 所以清理之后 isCancelled() 依然有效.
 */
public final class NetRequestHandleOfOkHttpDomainBean implements INetRequestHandle, INetRequestIsCancelled, INetRequestHandleDomainLayerAsyncListenerCache {

    private final Call call;
    /**
     * volatile so a value written by one thread is seen when isIdle runs on another.
     */
    private volatile boolean isFinished;
    private IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener;

    public NetRequestHandleOfOkHttpDomainBean(Call call) {
        this.call = call;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void clear() {
        domainLayerAsyncListener = null;
    }

    @Override
    public void cancel() {
        // Cancelling does not set isFinished, so isIdle stays false until the engine calls
        // setFinished.
        call.cancel();
    }

    @Override
    public boolean isIdle() {
        return isFinished;
    }

    @Override
    public boolean isCancelled() {
        return call.isCanceled();
    }

    @Override
    public void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener) {
        this.domainLayerAsyncListener = domainLayerAsyncListener;
    }
}
