/*
 * Immutable holder for the single orgnationId value sent by the tied-card verification request.
 */
package com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify;

public final class TiedCardVerifyNetRequestBean {

    private final String orgnationId;

    /**
     * No check happens here; the parser rejects a null or empty orgnationId when it builds the
     * parameter map.
     */
    public TiedCardVerifyNetRequestBean(String orgnationId) {
        this.orgnationId = orgnationId;
    }

    public String getOrgnationId() {
        return orgnationId;
    }

    @Override
    public String toString() {
        return "TiedCardVerifyNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                '}';
    }
}
