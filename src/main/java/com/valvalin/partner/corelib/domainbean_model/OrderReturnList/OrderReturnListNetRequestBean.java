/*
 * Immutable request that holds the organization id, with paging state kept by the
 * ListNetRequestBean base.
 */
package com.valvalin.partner.corelib.domainbean_model.OrderReturnList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

/**
 * 退款订单列表
 *
 * 请求参数：orgnationId、pageNum、pageSize
 */
public final class OrderReturnListNetRequestBean extends ListNetRequestBean {


    private final String orgnationId;

    /**
     * Only pageNum goes to the base constructor, and getPageSize is not defined here, so pageSize
     * has to come from the base class.
     */
    public OrderReturnListNetRequestBean(String orgnationId, String pageNum) {

        super(pageNum);
        this.orgnationId = orgnationId;
    }

    public String getOrgnationId() {
        return orgnationId;
    }

    @Override
    public String toString() {
        return "OrderReturnListNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                '}';
    }
}
