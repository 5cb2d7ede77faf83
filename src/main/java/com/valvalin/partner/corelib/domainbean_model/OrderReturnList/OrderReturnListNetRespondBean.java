package com.valvalin.partner.corelib.domainbean_model.OrderReturnList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;

/**
 * 退款订单列表
 */
public final class OrderReturnListNetRespondBean extends ListNetRespondBean<OrderInApproveList> {


}
