package com.valvalin.partner.corelib.domainbean_model.ReturnOrder;

/**
 * 请求: 申请退单
 */
public final class ReturnOrderNetRespondBean {
}
