/*
 * Describes one supported bank, with id, name, URL and background colour all held as strings. It
 * is the element type of AllSupportPayBankListNetRespondBean's list.
 */
package com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList;

/**
 * 银行的单个信息
 */
public class Bank {
    private String bankId; // 银行ID
    private String bankName; // 银行名称
    private String bankUrl; // 银行Url
    private String bankColor; // 背景色

    /**
     * Every field starts empty rather than null. With no setters, these defaults are what the
     * getters return for fields never filled in.
     */
    public Bank() {
        this.bankId = "";
        this.bankName = "";
        this.bankUrl = "";
        this.bankColor = "";
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getBankColor() {
        return bankColor;
    }

    @Override
    public String toString() {
        return "Bank{" +
                "bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankUrl='" + bankUrl + '\'' +
                ", bankColor='" + bankColor + '\'' +
                '}';
    }
}
