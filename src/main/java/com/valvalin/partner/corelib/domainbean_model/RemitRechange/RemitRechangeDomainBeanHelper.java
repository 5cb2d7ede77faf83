/*
 * Fixes the transport for the call that fetches the remittance account after a recharge: POST to a
 * constant relative path, with the request argument unread by either override.
 */
package com.valvalin.partner.corelib.domainbean_model.RemitRechange;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 请求: 充值后获取打款账号信息
 */
public final class RemitRechangeDomainBeanHelper extends IDomainBeanHelper<RemitRechangeNetRequestBean, RemitRechangeNetRespondBean> {
	@Override
	public String httpMethod(RemitRechangeNetRequestBean remitRechangeNetRequestBean) {
		return "POST";
	}

	@Override
	public String specialUrlPath(RemitRechangeNetRequestBean remitRechangeNetRequestBean) {
		return "v2/boos/rechange/remitRechange";
	}
}
