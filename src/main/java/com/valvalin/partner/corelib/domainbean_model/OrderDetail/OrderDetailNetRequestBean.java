package com.valvalin.partner.corelib.domainbean_model.OrderDetail;

/**
 * 请求订单详细
 */
public final class OrderDetailNetRequestBean {
}
