/*
 * Immutable holder for the three store-info query values, a store id and a start and end time, all
 * kept as strings exactly as given.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreInfo;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreInfo
 * 门店信息模块
 */

public final class StoreInfoNetRequestBean {

    private final String orgId;//门店id
    private final String startTime;//起始时间
    private final String endTime;//结束时间

    /**
     * No check is done here; null or empty values are rejected later, when
     * StoreInfoParseNetRequestBeanToDD builds the request map.
     */
    public StoreInfoNetRequestBean(String orgId, String starTime, String endTime) {
        this.orgId = orgId;
        this.startTime = starTime;
        this.endTime = endTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override public String toString() {
        return "StoreInfoNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
