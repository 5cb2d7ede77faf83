/*
 * Abstract list element, serializable, that reports its createTime as the ListItem creation
 * timestamp in string form.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

import java.io.Serializable;

/**
 * 列表元素抽象类, 提供 创建时间 戳。 ListItem 列表中, 元素应该继承这里.
 */
public abstract class BaseListItem implements ListItem, Serializable {
    /**
     * This class has no setter for it, so it keeps its default 0 unless deserialization or
     * reflection fills it.
     */
    private long createTime;

    @Override
    public String getCreateTimestamp() {
        // Concatenating with an empty string turns the long into decimal text, e.g. 1500 becomes
        // "1500".
        return "" + createTime;
    }

    @Override
    public String toString() {
        return "BaseListItem{" +
                "createTime=" + createTime +
                '}';
    }
}
