/*
 * Immutable request carrying one store id for the payment method list. The id is fixed at
 * construction and quoted in toString.
 */
package com.valvalin.partner.corelib.domainbean_model.PaymentList;

/**
 * 支付方式列表
 */
public final class PaymentListNetRequestBean {

    private final String orgId; // 门店id

    public PaymentListNetRequestBean(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        return "PaymentListNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
