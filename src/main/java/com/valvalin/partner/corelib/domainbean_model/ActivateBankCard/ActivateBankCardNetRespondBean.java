/*
 * Response holder for bank-card activation with four String fields that start empty and are read
 * through getters; nothing here sets them, so "" means never filled.
 */
package com.valvalin.partner.corelib.domainbean_model.ActivateBankCard;

/**
 * 响应媒介 - 激活银行卡
 */
public final class ActivateBankCardNetRespondBean {

    private String state = "";      //  "state":"SUCCESS",
    /**
     * Stored as text, so a numeric error code must be compared as a string, e.g. "0" rather than
     * 0.
     */
    private String errNum = "";     //  "errNum":0,
    private String reason = "";     //  "reason":"交易成功",
    private String bizSerialNumber = "";// "bizSerialNumber":"0813493668"

    public String getState() {
        return state;
    }

    public String getErrNum() {
        return errNum;
    }

    public String getReason() {
        return reason;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    @Override
    public String toString() {
        return "ActivateBankCardNetRespondBean{" +
                "state='" + state + '\'' +
                ", errNum='" + errNum + '\'' +
                ", reason='" + reason + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                '}';
    }
}
