/*
 * Supplies the network layer with a fixed POST method and a fixed path for the bank card binding
 * request. Neither method reads the bean, so every request uses the same values.
 */
package com.valvalin.partner.corelib.domainbean_model.BindingBankCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class BindingBankCardDomainBeanHelper extends IDomainBeanHelper<BindingBankCardNetRequestBean, BindingBankCardNetRespondBean> {

    /**
     * 提供请求方式
     *
     * @param iNetRequestDomainBean : 具体的Bean对象
     */
    @Override
    public String httpMethod(BindingBankCardNetRequestBean iNetRequestDomainBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(BindingBankCardNetRequestBean iNetRequestDomainBean) {
        return "v2/boss/account/bindingBankCard";
    }
}
