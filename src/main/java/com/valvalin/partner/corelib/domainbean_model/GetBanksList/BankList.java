/*
 * One bank entry in the open-account bank list, held inside each letter group of
 * BankWithLetterList. It carries the bank's IDs, name, business type, status and pinyin initial,
 * all read-only.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

/**
 * 银行列表.
 */
public class BankList {
    /**
     * All six fields default to the empty string, so getters return "" rather than null unless a
     * null is stored into them.
     */
    private String bkId = ""; // 银行ID
    private String bankName = ""; // 银行名称
    private String busiType = ""; // 业务类型
    private String ubankId = ""; // UBank银行ID
    private String sta = ""; // 状态
    private String firstLetter = ""; // 拼音首字母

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
