/*
 * Read-only result of the tied-card verification call, with nine string fields that have getters
 * but no setters, and a toString that lists them all.
 */
package com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify;

public final class TiedCardVerifyNetRespondBean {
    /**
     * Every field starts as an empty string, so each getter returns "" rather than null unless
     * something outside this class assigns a value.
     */
    private String status = "";
    private String state = "";
    private String kd = "";
    private String isVerification = "";
    private String termOfValidity = "";
    private String verityNum = "";
    private String limitTimes = "";
    private String bankCardNumber = "";
    private String timeOut = "";

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getKd() {
        return kd;
    }

    public String getIsVerification() {
        return isVerification;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getVerityNum() {
        return verityNum;
    }

    public String getLimitTimes() {
        return limitTimes;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getTimeOut() {
        return timeOut;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, each wrapped in single quotes; an unset
        // field shows as ''.
        return "TiedCardVerifyNetRespondBean{" +
                "status='" + status + '\'' +
                ", state='" + state + '\'' +
                ", kd='" + kd + '\'' +
                ", isVerification='" + isVerification + '\'' +
                ", termOfValidity='" + termOfValidity + '\'' +
                ", verityNum='" + verityNum + '\'' +
                ", limitTimes='" + limitTimes + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", timeOut='" + timeOut + '\'' +
                '}';
    }
}
