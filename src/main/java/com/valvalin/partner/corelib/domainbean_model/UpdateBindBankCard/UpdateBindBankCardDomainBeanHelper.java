/*
 * Describes the bank card binding replacement call to the network layer: each request is sent as
 * POST to the fixed relative path below, whatever the bean holds.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * @desc 修改银行卡绑定(替换)
 */

public final class UpdateBindBankCardDomainBeanHelper extends IDomainBeanHelper<UpdateBindBankCardNetRequestBean,UpdateBindBankCardNetRespondBean> {

    @Override
    public String httpMethod(UpdateBindBankCardNetRequestBean netRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(UpdateBindBankCardNetRequestBean netRequestBean) {
        // Relative path only; the bean argument never changes it.
        return "v2/boss/updateBindBankCard";
    }
}
