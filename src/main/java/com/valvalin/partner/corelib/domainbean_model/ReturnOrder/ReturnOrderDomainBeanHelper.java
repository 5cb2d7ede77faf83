/*
 * Sets the transport for the refund request: POST to a fixed relative path, chosen without reading
 * the request passed in.
 */
package com.valvalin.partner.corelib.domainbean_model.ReturnOrder;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 请求: 申请退单
 */
public final class ReturnOrderDomainBeanHelper extends IDomainBeanHelper<ReturnOrderNetRequestBean, ReturnOrderNetRespondBean> {
	@Override
	public String httpMethod(ReturnOrderNetRequestBean returnOrderNetRequestBean) {
		return "POST";
	}

	@Override
	public String specialUrlPath(ReturnOrderNetRequestBean returnOrderNetRequestBean) {
		return "v2/boss/payorder/refund";
	}
}
