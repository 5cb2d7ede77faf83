/*
 * Supplies the request settings for the withdrawal call: a fixed relative path and the POST
 * method, whatever the request bean holds.
 */
package com.valvalin.partner.corelib.domainbean_model.Withdraw;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class WithdrawDomainBeanHelper extends IDomainBeanHelper<WithdrawNetRequestBean, WithdrawNetRespondBean> {

    @Override
    public String specialUrlPath(WithdrawNetRequestBean requestBean) {
        return "v2/boss/withdrawal/cashWithdrawal";
    }

    @Override
    public String httpMethod(WithdrawNetRequestBean requestBean) {
        // This is the same method the tied-card verification helper returns.
        return "POST";
    }
}
