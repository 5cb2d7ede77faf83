/*
 * Binds the bank-card activation request and response beans to the network engine, always using
 * POST and the fixed relative path v2/boss/account/activateBankCard whatever the request holds.
 */
package com.valvalin.partner.corelib.domainbean_model.ActivateBankCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class ActivateBankCardDomainBeanHelper extends IDomainBeanHelper<ActivateBankCardNetRequestBean, ActivateBankCardNetRespondBean> {

    @Override
    public String httpMethod(ActivateBankCardNetRequestBean domainBeanRequest) {
        return "POST";
    }

    @Override
    public String specialUrlPath(ActivateBankCardNetRequestBean domainBeanRequest) {
        return "v2/boss/account/activateBankCard";
    }
}
