/*
 * Supplies IDomainBeanHelper with the relative URL path and HTTP method for the pay-card
 * verification request; both values are constants, so the request bean passed in never changes
 * them.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 添加付款银行卡验证的DomainBean的辅助类
 */
public final class AddPayCardVertifyDomainBeanHelper extends IDomainBeanHelper<AddPayCardVertifyNetRequestBean, AddPayCardVertifyNetRespondBean> {

    @Override
    public String specialUrlPath(AddPayCardVertifyNetRequestBean netRequestBean) {
        return "v2/boss/quickPaymentSMS";
    }

    @Override
    public String httpMethod(AddPayCardVertifyNetRequestBean netRequestBean) {
        return "POST";
    }

}
