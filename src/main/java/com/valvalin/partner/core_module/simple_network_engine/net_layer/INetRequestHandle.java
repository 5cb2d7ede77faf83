package com.valvalin.partner.core_module.simple_network_engine.net_layer;

/**
 * 网络请求句柄, 调用者可以用它取消请求, 或者查询请求是否已经结束.
 */
public interface INetRequestHandle {

    /**
     * 取消本次网络请求
     */
    void cancel();

    /**
     * 本次网络请求是否空闲 (已结束 或 尚未发起)
     */
    boolean isIdle();
}
