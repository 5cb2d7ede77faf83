/*
 * Holds the four branch search parameters. They are set once through the constructor and exposed
 * only through getters, which the request-to-map parser reads when it builds the form fields.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBankBranchList;

/**
 * 获取银行支行列表请求.
 * <br/>===============================
 * 简要描述：获取银行支行列表
 * 请求URL：/v2/boss/getPaymentBanks
 * 请求方式：POST
 */
@SuppressWarnings("unused")
public final class GetBankBranchListNetRequestBean {
    private String searchInfo;      // 搜索的银行名字或者关键字
    private String bkId;            // 支行所属的银行ID
    /**
     * Optional: the parser does not reject an empty or null city code, unlike the other three
     * fields.
     */
    private String cityCode;        // 支行所属的城市代码
    /**
     * Kept as a string; neither this class nor the parser makes a numeric check, only a non-empty
     * one.
     */
    private String querynum;        // 每页个数

    public GetBankBranchListNetRequestBean(String searchInfo, String bkId, String cityCode, String querynum) {
        this.searchInfo = searchInfo;
        this.bkId = bkId;
        this.cityCode = cityCode;
        this.querynum = querynum;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public String getBkId() {
        return bkId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getQuerynum() {
        return querynum;
    }

    @Override
    public String toString() {
        return "GetBankBranchListNetRequestBean{" +
                "searchInfo='" + searchInfo + '\'' +
                ", bkId='" + bkId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", querynum='" + querynum + '\'' +
                '}';
    }
}
