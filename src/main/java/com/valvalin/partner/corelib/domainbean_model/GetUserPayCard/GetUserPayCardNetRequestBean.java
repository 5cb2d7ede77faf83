/*
 * Immutable request carrying the store id for the pay card and balance query. The id is set once
 * and quoted in toString.
 */
package com.valvalin.partner.corelib.domainbean_model.GetUserPayCard;

/**
 * 查询提现银行卡和可用余额
 */
public final class GetUserPayCardNetRequestBean {

    private final String orgId; // 门店id

    public GetUserPayCardNetRequestBean(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        return "GetUserPayCardNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
