/*
 * Tells the network layer how to send the pay-card bind/unbind request. Both methods ignore the
 * request bean and return fixed strings, so every such request is a POST to the same path.
 */
package com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class BindAndUnbindPayCardDomainBeanHelper extends IDomainBeanHelper<BindAndUnbindPayCardNetRequestBean, BindAndUnbindPayCardNetRespondBean> {

    /**
     * 提供请求方式
     *
     * @param iNetRequestDomainBean : 具体的Bean对象
     */
    @Override
    public String httpMethod(BindAndUnbindPayCardNetRequestBean iNetRequestDomainBean) {
        return "POST";
    }

    /**
     * 用于特殊 URL 路径下, 具体路径
     */
    @Override
    public String specialUrlPath(BindAndUnbindPayCardNetRequestBean iNetRequestDomainBean) {
        return "v2/boss/quickPayment";
    }

}
