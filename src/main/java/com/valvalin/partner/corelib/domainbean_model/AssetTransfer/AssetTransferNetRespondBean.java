/*
 * Holds the single payId value returned by a transfer, exposed read-only.
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransfer;

/**
 * 域模型Net_Respond:[有哪些数据返回]， 即：DomainBean_NetRespondBean
 */
public final class AssetTransferNetRespondBean {
    /**
     * 支付单号
     */
    private String payId;

    /**
     * Nothing in this class assigns payId, so this returns null unless the field is set from
     * outside.
     */
    public String getPayId() {
        return payId;
    }

    @Override
    public String toString() {
        return "AssetTransferNetRespondBean{" +
                "payId='" + payId + '\'' +
                '}';
    }
}
