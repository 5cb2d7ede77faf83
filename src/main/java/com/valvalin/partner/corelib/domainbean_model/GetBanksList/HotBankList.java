/*
 * Hot bank entry with the same fields as BankList; it is a separate class, not a subtype, so the
 * two cannot be used interchangeably.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

/**
 * 热门银行.
 */
public class HotBankList {
    /**
     * Defaults to an empty string, as do the next four fields.
     */
    private String bkId = ""; // 银行ID
    private String bankName = ""; // 银行名称
    private String busiType = ""; // 业务类型
    private String ubankId = ""; // UBank银行ID
    private String sta = ""; // 状态
    /**
     * Unlike the other fields, firstLetter has no empty-string default, so getFirstLetter returns
     * null when no value was set.
     */
    private String firstLetter; // 拼音首字母

    public String getBkId() {
        return bkId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusiType() {
        return busiType;
    }

    public String getUbankId() {
        return ubankId;
    }

    public String getSta() {
        return sta;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public String toString() {
        return "BankList{" +
                "bkId='" + bkId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", busiType='" + busiType + '\'' +
                ", ubankId='" + ubankId + '\'' +
                ", sta='" + sta + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                '}';
    }
}
