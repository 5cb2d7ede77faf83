/*
 * Holds the store-info reply: an income figure and two star scores, each kept as a string.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreInfo;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreInfo
 * 门店信息响应
 */

public final class StoreInfoNetRespondBean {
    /**
     * Each field starts as an empty string and no setter is shown, so the getters return "" rather
     * than null unless something else assigns the fields.
     */
    private String orgIncome = "";//机构收入
    private String orgStaffStar = "";// 机构员工组评分
    private String orgGoodsStar = "";//组货品评分

    public String getOrgIncome() {
        return orgIncome;
    }

    public String getOrgStaffStar() {
        return orgStaffStar;
    }

    public String getOrgGoodsStar() {
        return orgGoodsStar;
    }

    @Override
    public String toString() {
        return "StoreRankingListNetRespondBean{" +
                "orgIncome='" + orgIncome + '\'' +
                ", orgStaffStar='" + orgStaffStar + '\'' +
                ", orgGoodsStar='" + orgGoodsStar + '\'' +
                '}';
    }
}
