/*
 * Immutable holder for the four string values of a withdrawal request: orgId and the three
 * amt-prefixed values amtTamt, amtFeeamt and amtAclamt, all kept as text.
 */
package com.valvalin.partner.corelib.domainbean_model.Withdraw;

public final class WithdrawNetRequestBean {

    private final String orgId;
    private final String amtTamt;
    private final String amtFeeamt;
    private final String amtAclamt;

    /**
     * The argument order is orgId, amtTamt, amtFeeamt, amtAclamt; all four are Strings, so
     * swapping two still compiles. Nothing is checked here; the parser rejects null or empty
     * values.
     */
    public WithdrawNetRequestBean(String orgId, String amtTamt, String amtFeeamt, String amtAclamt) {
        this.orgId = orgId;
        this.amtTamt = amtTamt;
        this.amtFeeamt = amtFeeamt;
        this.amtAclamt = amtAclamt;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getAmtTamt() {
        return amtTamt;
    }

    public String getAmtFeeamt() {
        return amtFeeamt;
    }

    public String getAmtAclamt() {
        return amtAclamt;
    }

    @Override
    public String toString() {
        return "WithdrawNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", amtTamt='" + amtTamt + '\'' +
                ", amtFeeamt='" + amtFeeamt + '\'' +
                ", amtAclamt='" + amtAclamt + '\'' +
                '}';
    }
}
