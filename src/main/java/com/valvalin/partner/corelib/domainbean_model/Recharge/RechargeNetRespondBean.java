/*
 * Result of a recharge request: six strings, such as serial numbers, a card id and page addresses,
 * each defaulting to an empty string, plus a nested AuthCode; only getters are exposed.
 */
package com.valvalin.partner.corelib.domainbean_model.Recharge;

/**
 * 充值结果
 */
public final class RechargeNetRespondBean {

    /**
     * 电话
     */
    private String phone = "";
    /**
     * 业务订单号
     */
    private String bizSerialNumber = "";

    /**
     * 业务流水号
     */
    private String srlPtnsrl = "";

    /**
     * 银行卡编号
     */
    private String bindNo = "";

    /**
     * h5页面
     */
    private String url = "";

    /**
     * 二维码图片地址
     */
    private String imageurl = "";

    /**
     * 微信/支付宝领取二维码
     */
    private AuthCode authcode;

    public String getPhone() {
        return phone;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    public String getSrlPtnsrl() {
        return srlPtnsrl;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getUrl() {
        return url;
    }

    public String getImageurl() {
        return imageurl;
    }

    /**
     * Unlike the string fields, authcode has no initializer and is null unless something sets it,
     * so callers must check it before reading from it.
     */
    public AuthCode getAuthcode() {
        return authcode;
    }

    /**
     * The nested AuthCode is printed through its own toString, or as null when it is absent.
     */
    @Override
    public String toString() {
        return "RechargeNetRespondBean{" +
                "phone='" + phone + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                ", srlPtnsrl='" + srlPtnsrl + '\'' +
                ", bindNo='" + bindNo + '\'' +
                ", url='" + url + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", authcode=" + authcode +
                '}';
    }
}
