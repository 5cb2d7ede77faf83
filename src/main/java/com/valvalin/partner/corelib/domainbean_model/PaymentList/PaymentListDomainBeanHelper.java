/*
 * Describes the bound card list call: POST to a fixed relative path, with
 * PaymentListNetRequestBean sent and the reply read as a PaymentListNetRespondBean list of Payment
 * items.
 */
package com.valvalin.partner.corelib.domainbean_model.PaymentList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 支付方式列表
 */
public final class PaymentListDomainBeanHelper extends IDomainBeanHelper<PaymentListNetRequestBean, PaymentListNetRespondBean> {

    @Override
    public String httpMethod(PaymentListNetRequestBean bean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(PaymentListNetRequestBean bean) {
        return "v2/boss/rechange/findBindCardList";
    }
}
