/*
 * Describes the order payment call: POST to a fixed relative path, with PayNetRequestBean sent and
 * an empty PayNetRespondBean as the response type.
 */
package com.valvalin.partner.corelib.domainbean_model.Pay;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 订单支付
 */
public final class PayDomainBeanHelper extends IDomainBeanHelper<PayNetRequestBean, PayNetRespondBean> {

    @Override
    public String httpMethod(PayNetRequestBean bean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(PayNetRequestBean bean) {

        return "v2/boss/payorder/purchasingOrderPayment";
    }
}
