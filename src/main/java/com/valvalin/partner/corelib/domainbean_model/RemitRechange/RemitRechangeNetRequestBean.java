/*
 * Immutable request carrying the store id used to fetch remittance account details after a top-up.
 * The id is set once in the constructor.
 */
package com.valvalin.partner.corelib.domainbean_model.RemitRechange;

/**
 * 充值后获取打款账号信息
 */
public final class RemitRechangeNetRequestBean {

    private final String orgId; // 门店id

    public RemitRechangeNetRequestBean(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        return "RemitRechangeNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
