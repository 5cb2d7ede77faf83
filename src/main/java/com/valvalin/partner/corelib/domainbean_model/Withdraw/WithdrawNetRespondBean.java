/*
 * Result of the withdrawal call, exposing one state string that starts empty and has no setter.
 */
package com.valvalin.partner.corelib.domainbean_model.Withdraw;

public final class WithdrawNetRespondBean {

    private String state = "";

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WithdrawNetRespondBean{" +
                "state='" + state + '\'' +
                '}';
    }
}
