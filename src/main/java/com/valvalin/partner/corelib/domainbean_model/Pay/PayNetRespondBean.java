package com.valvalin.partner.corelib.domainbean_model.Pay;

/**
 * 订单支付
 */
public final class PayNetRespondBean {
}
