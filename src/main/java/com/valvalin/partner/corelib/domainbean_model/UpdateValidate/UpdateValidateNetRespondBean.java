/*
 * Holds the validation result: a state, a reason and an integer count, exposed only through
 * getters.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateValidate;

/**
 * @desc 银行卡绑定(新)
 */

public final class UpdateValidateNetRespondBean {
    /**
     * Strings start empty and number starts at 0, so an unfilled bean reads as "", "", 0 rather
     * than null.
     */
    private String state="",reason="";
    private int number;

    public int getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "UpdateValidateNetRespondBean{" +
                "state='" + state + '\'' +
                ", number=" + number +
                ", reason='" + reason + '\'' +
                '}';
    }
}
