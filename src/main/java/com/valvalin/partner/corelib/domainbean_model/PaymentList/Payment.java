/*
 * Holds one payment method built from a bank name only; the card number, quota, bind number, icon
 * and off-state fields start as empty strings and expose only getters.
 */
package com.valvalin.partner.corelib.domainbean_model.PaymentList;

/**
 * 支付方式
 */
public class Payment {

    /**
     * Strings default to empty text, so getters return empty text rather than null for anything
     * the constructor does not set; bankName takes the argument as given, null included.
     */
    private String bankName = "";
    private String bankNo = "";
    private String singleQuota = "";
    private String dayQuota = "";
    private String bindNo = "";
    private String iconUrl = "";
    /**
     * This is a String, not a boolean, so callers have to compare text.
     */
    private String isOff = "";

    public Payment(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getSingleQuota() {
        return singleQuota;
    }

    public String getDayQuota() {
        return dayQuota;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsOff() {
        return isOff;
    }

    @Override
    public String toString() {
        return "Payment{" +
                "bankName='" + bankName + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", singleQuota='" + singleQuota + '\'' +
                ", dayQuota='" + dayQuota + '\'' +
                ", bindNo='" + bindNo + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", isOff='" + isOff + '\'' +
                '}';
    }
}
