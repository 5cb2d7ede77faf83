/*
 * Gives IDomainBeanHelper the fixed relative path and HTTP method for fetching the list of
 * supported banks; the request bean is ignored, so every call goes to the same path with POST.
 */
package com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 所有支持的银行信息列表的接口
 */
public final class AllSupportPayBankListDomainBeanHelper extends IDomainBeanHelper<AllSupportPayBankListNetRequestBean, AllSupportPayBankListNetRespondBean> {
    @Override
    public String specialUrlPath(AllSupportPayBankListNetRequestBean netRequestBean) {
        return "v2/boss/getSupportBanks";
    }

    @Override
    public String httpMethod(AllSupportPayBankListNetRequestBean netRequestBean) {
        return "POST";
    }
}
