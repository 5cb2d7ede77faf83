/*
 * Carries the single orgnationId sent for the bank card data call.
 */
package com.valvalin.partner.corelib.domainbean_model.BankCardData;

/**
 * 域模型Net_Request:[有哪些参数传递给服务端]， 即：DomainBean_NetRequestBean
 */
public final class BankCardDataNetRequestBean {
    private String orgnationId;

    /**
     * There is no setter, so the id cannot change after construction; a null or empty id is
     * rejected later by the parser.
     */
    public BankCardDataNetRequestBean(String orgnationId) {
        this.orgnationId = orgnationId;
    }

    public String getOrgnationId() {
        return orgnationId;
    }

    @Override
    public String toString() {
        return "BankCardDataNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                '}';
    }
}
