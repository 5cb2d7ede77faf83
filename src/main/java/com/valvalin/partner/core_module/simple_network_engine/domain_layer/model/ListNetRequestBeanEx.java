/*
 * Serializable paging request that carries a start offset and a page size (limit). The
 * one-argument constructor sets limit to 20. The setters are protected, so only subclasses or
 * same-package code can change the values after construction.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

import java.io.Serializable;

/**
 * 列表 list-rest 接口的 请求(request) 对象
 *
 *
 */
public class ListNetRequestBeanEx implements Serializable {

    private int offset;
    private int limit;

    public ListNetRequestBeanEx(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public ListNetRequestBeanEx(int offset) {
        // Example: new ListNetRequestBeanEx(40) gives offset 40 and limit 20.
        this(offset, 20);
    }

    protected void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    protected void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "ListNetRequestBeanEx{" +
                "offset=" + offset +
                ", limit=" + limit +
                '}';
    }
}
