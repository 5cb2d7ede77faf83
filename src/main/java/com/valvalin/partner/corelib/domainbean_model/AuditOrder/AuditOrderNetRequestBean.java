/*
 * Immutable request for auditing purchases, holding one string of purchase codes and a status.
 * Both are set in the constructor and read by AuditOrderParseNetRequestBeanToDD.
 */
package com.valvalin.partner.corelib.domainbean_model.AuditOrder;

/**
 * 域模型Net_Request:[有哪些参数传递给服务端]， 即：DomainBean_NetRequestBean
 */
public final class AuditOrderNetRequestBean {
    /**
     * 订单号，多个以逗号隔开
     */
    private final String purchaseCodes;

    /**
     * 状态
     */
    private final String status;

    /**
     * Values are kept as given; purchaseCodes is not split or checked here, so "A,B" stays one
     * string.
     */
    public AuditOrderNetRequestBean(String purchaseCodes, String status) {
        this.purchaseCodes = purchaseCodes;
        this.status = status;
    }

    public String getPurchaseCodes() {
        return purchaseCodes;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "AuditOrderNetRequestBean{" +
                "purchaseCodes='" + purchaseCodes + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
