/*
 * Immutable holder for the three transfer inputs: payer id, payee id and amount. The constructor
 * sets them once, and AssetTransferParseNetRequestBeanToDD reads them through the getters.
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransfer;

/**
 * 域模型Net_Request:[有哪些参数传递给服务端]， 即：DomainBean_NetRequestBean
 */
public final class AssetTransferNetRequestBean {
    /**
     * 付款机构id
     */
    private final String payerId;

    /**
     * 收款机构id
     */
    private final String payeeId;

    /**
     * 划款金额
     */
    private final String price;

    /**
     * Stores the arguments exactly as given, with no checks. A null or empty value is only caught
     * later, when the parser throws on it.
     */
    public AssetTransferNetRequestBean(String payerId, String payeeId, String price) {
        this.payerId = payerId;
        this.payeeId = payeeId;
        this.price = price;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "AssetTransferNetRequestBean{" +
                "payerId='" + payerId + '\'' +
                ", payeeId='" + payeeId + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
