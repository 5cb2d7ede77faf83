/*
 * Binds the account-info request and response beans to the network engine: every request is sent
 * as POST to the fixed relative path v2/boss/account/getAccountInfo.
 */
package com.valvalin.partner.corelib.domainbean_model.AccountInfo;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class AccountInfoDomainBeanHelper extends IDomainBeanHelper<AccountInfoNetRequestBean, AccountInfoNetRespondBean> {

    @Override
    public String httpMethod(AccountInfoNetRequestBean domainBeanRequest) {
        return "POST";
    }

    @Override
    public String specialUrlPath(AccountInfoNetRequestBean domainBeanRequest) {
        return "v2/boss/account/getAccountInfo";
    }
}
