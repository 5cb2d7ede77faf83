/*
 * Gives requests that are answered without the network a handle that callers can cancel and poll
 * like a real one.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.domainbean_stub;

import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestIsCancelled;

/**
 * 本地处理的请求 (桩数据, 或者还没到网络层就失败的请求) 的句柄.
 * 引擎处理完毕后调用 setIdle(true).
 */
public final class NetRequestHandleStub implements INetRequestHandle, INetRequestIsCancelled {

    private volatile boolean isCancelled;
    /**
     * Starts false, so the handle reads as busy until the engine marks it idle; cancel does not
     * change it.
     */
    private volatile boolean isIdle;

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    public void setIdle(boolean idle) {
        isIdle = idle;
    }

    @Override
    public boolean isIdle() {
        return isIdle;
    }
}
