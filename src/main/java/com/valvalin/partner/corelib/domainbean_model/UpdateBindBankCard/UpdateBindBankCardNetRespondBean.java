/*
 * Holds the result of the binding replacement, with a state and a business serial number, readable
 * only through getters.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard;

/**
 * @desc 修改银行卡绑定(替换)
 */

public final class UpdateBindBankCardNetRespondBean {
    /**
     * Start as empty strings, so a bean never filled returns "" rather than null.
     */
    private String state = "",bizSerialNumber ="";

    public String getState() {
        return state;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    @Override
    public String toString() {
        return "UpdateBindBankCardNetRespondBean{" +
                "state='" + state + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                '}';
    }
}
