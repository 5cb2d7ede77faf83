/*
 * Balance query response with the display icon URL, bank card number, bank name and available
 * balance, all read-only strings.
 */
package com.valvalin.partner.corelib.domainbean_model.GetUserPayCard;

/**
 * 查询余额和在线充值卡号应答.
 */
public final class GetUserPayCardNetRespondBean {
    private String iconUrl; // ICON,用于页面显示
    private String bankNo; // 账户ID(银行卡号)
    private String bankName; // 银行名称
    /**
     * The balance arrives as a string; no numeric parsing happens here, so any numeric use needs
     * its own conversion.
     */
    private String amtUseamt; // 可用余额

    /**
     * Sets every field to an empty string so getters return "" instead of null when a value is
     * never filled.
     */
    public GetUserPayCardNetRespondBean() {
        iconUrl = "";
        bankNo = "";
        bankName = "";
        amtUseamt = "";
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAmtUseamt() {
        return amtUseamt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String toString() {
        return "GetUserPayCardNetRespondBean{" +
                "iconUrl='" + iconUrl + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", amtUseamt='" + amtUseamt + '\'' +
                '}';
    }
}
