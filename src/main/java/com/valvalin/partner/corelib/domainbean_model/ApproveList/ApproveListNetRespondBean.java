package com.valvalin.partner.corelib.domainbean_model.ApproveList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * 待审核列表的列表DomainBean对象
 */
public final class ApproveListNetRespondBean extends ListNetRespondBean<OrderInApproveList> {
}
