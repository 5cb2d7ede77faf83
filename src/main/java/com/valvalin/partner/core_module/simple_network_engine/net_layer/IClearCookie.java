/*
 * One-method contract for wiping stored cookies; INetLayerInterface extends it.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

/**
 * 清除 cookie
 */
public interface IClearCookie {
    void clearCookie();
}
