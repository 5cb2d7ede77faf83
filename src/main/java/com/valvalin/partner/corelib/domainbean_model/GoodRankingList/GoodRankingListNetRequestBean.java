/*
 * Immutable ranking query with an organization ID and a date range; its final fields are set once
 * by the constructor and read by the request-to-map parser.
 */
package com.valvalin.partner.corelib.domainbean_model.GoodRankingList;

/**
 * 商品销售TOP10排行榜请求.
 * <br/>===============================
 * 简要描述：商品销售TOP10排行榜
 * 请求URL：/v1/boss/index/goodsRank
 * 请求方式：POST
 */
@SuppressWarnings("unused")
public final class GoodRankingListNetRequestBean {

    private final String orgId; // 组织ID
    /**
     * Dates are plain strings; neither this class nor the parser checks the format or that the
     * start comes before the end, only that each is non-empty.
     */
    private final String startDate; // 开始时间
    private final String endDate; // 结束时间

    public GoodRankingListNetRequestBean(String orgId, String startDate, String endDate) {
        this.orgId = orgId;
        this.startDate = startDate;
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
        return "GoodRankingListNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
