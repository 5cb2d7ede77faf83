/*
 * Describes the recharge call: POST to a fixed relative path, with RechargeNetRequestBean sent and
 * the reply read as a RechargeNetRespondBean.
 */
package com.valvalin.partner.corelib.domainbean_model.Recharge;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 充值
 */
public final class RechargeDomainBeanHelper extends IDomainBeanHelper<RechargeNetRequestBean, RechargeNetRespondBean> {

    /**
     * Returns POST whatever the bean holds.
     */
    @Override
    public String httpMethod(RechargeNetRequestBean bean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(RechargeNetRequestBean bean) {
        return "v2/boss/rechange/ApplyRechange";
    }
}
