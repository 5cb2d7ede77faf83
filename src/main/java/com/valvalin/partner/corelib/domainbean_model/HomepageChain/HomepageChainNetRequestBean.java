/*
 * Immutable request holding the start and end of the chain homepage date range as strings set once
 * in the constructor. No format or order check happens here, so the values pass on exactly as
 * given.
 */
package com.valvalin.partner.corelib.domainbean_model.HomepageChain;

/**
 * 连锁店首页数据
 */
public final class HomepageChainNetRequestBean {

    private final String startDate; // 起始时间
    private final String endDate;   // 结束时间

    public HomepageChainNetRequestBean(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "HomepageChainNetRequestBean{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
