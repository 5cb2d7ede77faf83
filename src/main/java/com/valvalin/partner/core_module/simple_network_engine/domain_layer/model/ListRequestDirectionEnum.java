package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

/**
 * 列表请求的方向
 */
public enum ListRequestDirectionEnum {
    Refresh, // 刷新 (从第一页重新加载)
    LoadMore // 加载更多 (下一页)
}
