/*
 * Supplies the transport settings for the recharge-code validation call: both overrides ignore
 * their request argument, so every such request is sent with POST to one fixed relative path.
 */
package com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 请求: 校验充值码
 */
public final class RechargeCodeVertifyDomainBeanHelper extends IDomainBeanHelper<RechargeCodeVertifyNetRequestBean, RechargeCodeVertifyNetRespondBean> {
	@Override
	public String httpMethod(RechargeCodeVertifyNetRequestBean rechargeCodeVertifyNetRequestBean) {
		return "POST";
	}

	@Override
	public String specialUrlPath(RechargeCodeVertifyNetRequestBean rechargeCodeVertifyNetRequestBean) {
		return "v2/boss/rechange/validate";
	}
}
