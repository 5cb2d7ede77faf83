/*
 * Immutable request that carries a single purchaseCodes string; the constructor does not check it,
 * and PayParseNetRequestBeanToDD rejects null or empty values.
 */
package com.valvalin.partner.corelib.domainbean_model.Pay;

/**
 * 订单支付
 *
 * 请求参数：purchaseCodes
 */
public final class PayNetRequestBean {

    final private String purchaseCodes;

    public PayNetRequestBean(String purchaseCodes) {
        this.purchaseCodes = purchaseCodes;
    }

    public String getPurchaseCodes() {
        return purchaseCodes;
    }

    @Override
    public String toString() {
        return "PayNetRequestBean{" +
                "purchaseCodes='" + purchaseCodes + '\'' +
                '}';
    }
}
