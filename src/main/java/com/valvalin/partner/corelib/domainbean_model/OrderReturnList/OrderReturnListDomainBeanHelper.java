/*
 * Describes the refund order list call for the network engine: POST to a fixed relative path, with
 * OrderReturnListNetRequestBean sent and ApproveListNetRespondBean named as the response type.
 */
package com.valvalin.partner.corelib.domainbean_model.OrderReturnList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;

/**
 * 退款订单列表
 *
 * 请求参数：orgnationId、pageNum、pageSize
 */
public final class OrderReturnListDomainBeanHelper extends IDomainBeanHelper<OrderReturnListNetRequestBean, ApproveListNetRespondBean> {
    
    /**
     * Returns POST whatever the bean holds.
     */
    @Override
    public String httpMethod(OrderReturnListNetRequestBean bean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(OrderReturnListNetRequestBean bean) {
        return "v2/boss/payorder/getRefundDetailedList";
    }
}
