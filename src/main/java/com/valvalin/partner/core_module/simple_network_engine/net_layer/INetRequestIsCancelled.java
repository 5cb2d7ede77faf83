/*
 * Passed into net-layer callbacks so they can check whether the request was cancelled.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

/**
 * 网络请求是否已被取消
 */
public interface INetRequestIsCancelled {
    boolean isCancelled();
}
