/*
 * Immutable request holding the single organisation ID for the account-info call; the
 * parse-to-dictionary class reads it through the getter and rejects it when null or empty.
 */
package com.valvalin.partner.corelib.domainbean_model.AccountInfo;

public final class AccountInfoNetRequestBean {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private final String orgnationId;

    /**
     * 获取账户信息
     *
     * @param orgnationId （企业ID）
     */
    public AccountInfoNetRequestBean(String orgnationId) {
        this.orgnationId = orgnationId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getOrgnationId() {
        return orgnationId;
    }

    @Override
    public String toString() {
        return "AccountInfoNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                '}';
    }
}
