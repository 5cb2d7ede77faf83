/*
 * Outcome of a network request: success, failure or cancellation.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean;

public enum NetRequestResultEnum {
    SUCCESS, // 成功
    FAILURE, // 失败
    CANCEL, // 取消
}
