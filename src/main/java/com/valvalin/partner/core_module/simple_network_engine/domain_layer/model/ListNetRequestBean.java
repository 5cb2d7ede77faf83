/*
 * Base for paged list requests: subclasses pass the page number as a string, and this class fixes
 * the page size at "20".
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

import java.io.Serializable;

/**
 * 列表 list-rest 接口的 请求(request) 对象, 页码从 "1" 开始.
 */
public abstract class ListNetRequestBean implements Serializable {

    private final String pageNum;
    // 每页数据量
    private final String pageSize = "20";

    public ListNetRequestBean(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }
}
