/*
 * Lists the two request content types, Normal and Json, that callers pass to the HTTP engine.
 */
package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

public enum RequestContentTypeEnum {
    Normal,
    Json,
}
