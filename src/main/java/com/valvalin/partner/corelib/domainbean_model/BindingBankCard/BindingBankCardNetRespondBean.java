/*
 * Holds the three string fields returned by the bank card binding call. None of them is written in
 * this class, so each getter returns an empty string unless something sets the private field
 * directly.
 */
package com.valvalin.partner.corelib.domainbean_model.BindingBankCard;

public final class BindingBankCardNetRespondBean {

    public String getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    private String state = "";
    private String reason = "";
    private String bizSerialNumber = "";




    @Override
    public String toString() {
        return "BindingBankCardNetRespondBean{" +
                "state='" + state + '\'' +
                ", reason='" + reason + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                '}';
    }
}
