/*
 * cancel does nothing and isIdle returns true, so callers need no null check before cancelling or
 * starting a request.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

/**
 * 空的网络请求句柄 (Null Object), 用来初始化句柄字段: 没有请求, 所以总是空闲的.
 */
public final class NetRequestHandleNilObject implements INetRequestHandle {

    @Override
    public void cancel() {

    }

    @Override
    public boolean isIdle() {
        return true;
    }
}
