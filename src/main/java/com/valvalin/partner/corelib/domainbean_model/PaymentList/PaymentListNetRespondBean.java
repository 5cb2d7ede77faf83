package com.valvalin.partner.corelib.domainbean_model.PaymentList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * 获取支付方式的结果
 */
public final class PaymentListNetRespondBean extends ListNetRespondBean<Payment> {
}
