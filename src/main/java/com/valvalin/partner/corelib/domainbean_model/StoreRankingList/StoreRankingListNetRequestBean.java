/*
 * Immutable holder for a store ranking query: a store id plus a start and end date, all strings
 * passed through unchanged.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreRankingList;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreRankingList
 * 门店排行榜模块
 */

public final class StoreRankingListNetRequestBean {

    private final String orgId;//门店id
    private final String startDate;//起始时间
    private final String endDate;//结束时间

    /**
     * Values are stored as given, without validation; StoreRankingListParseNetRequestBeanToDD
     * later rejects null or empty ones. Unlike the store-info bean, the range is held as startDate
     * and endDate.
     */
    public StoreRankingListNetRequestBean(String orgId,String starDate, String endDate) {
        this.orgId =orgId;
        this.startDate = starDate;
        this.endDate = endDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "StoreRankingListNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
