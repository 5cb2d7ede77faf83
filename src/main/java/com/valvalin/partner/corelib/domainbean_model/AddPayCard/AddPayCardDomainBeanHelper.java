/*
 * Binds the add-pay-card request and response beans to the network engine, sending every request
 * as POST to the fixed relative path v2/boss/checkBankCard.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class AddPayCardDomainBeanHelper extends IDomainBeanHelper<AddPayCardNetRequestBean, AddPayCardNetRespondBean> {

    @Override
    public String httpMethod(AddPayCardNetRequestBean domainBeanRequest) {
        return "POST";
    }

    @Override
    public String specialUrlPath(AddPayCardNetRequestBean domainBeanRequest) {
        return "v2/boss/checkBankCard";
    }

}
