/*
 * Immutable request carrying the store id for the user center query. The id is set in the
 * constructor and exposed read-only.
 */
package com.valvalin.partner.corelib.domainbean_model.UserCenter;

/**
 * 用户中心
 */
public final class UserCenterNetRequestBean {

    private final String orgId; // 门店id

    public UserCenterNetRequestBean(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        return "UserCenterNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
