/*
 * Read-only holder for seven strings carried inside RechargeNetRespondBean; it declares no
 * constructor or setters, so its own code never changes them after initialization.
 */
package com.valvalin.partner.corelib.domainbean_model.Recharge;

/**
 * 微信支付/支付宝领取二维码
 */
public class AuthCode {

    /**
     * Each field starts as an empty string, so an instance made with the default constructor
     * returns empty text from every getter.
     */
    private String timeStamp = "";
    private String ext = "";
    private String paySign = "";
    private String appId = "";
    private String partnerId = "";
    private String prepayId = "";
    private String nonceStr = "";

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getExt() {
        return ext;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Prints all seven fields, the signature included.
     */
    @Override
    public String toString() {
        return "AuthCode{" +
                "timeStamp='" + timeStamp + '\'' +
                ", ext='" + ext + '\'' +
                ", paySign='" + paySign + '\'' +
                ", appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                '}';
    }
}
