/*
 * One-method contract returning cookies as a String; INetLayerInterface extends it.
 */
package com.valvalin.partner.core_module.simple_network_engine.net_layer;

/**
 * 获取 cookie
 */
public interface IGetCookie {
    String getCookie();
}
