package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

/**
 * 列表元素。 ListRespond 列表中, 元素应该实现这个接口。 主要是提供 创建时间 戳
 *
 *
 */
public interface ListItem {


    /**
     * 获取 元素创建时间戳。
     *
     * @return 元素创建时间戳
     */
    String getCreateTimestamp();

}
