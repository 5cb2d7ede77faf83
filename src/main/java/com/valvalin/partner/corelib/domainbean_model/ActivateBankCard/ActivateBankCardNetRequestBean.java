/*
 * Request carrying the four values for activating a bank card; the constructor stores them
 * unchanged and the getters hand them to the parse-to-dictionary class, which requires the first
 * three to be non-empty.
 */
package com.valvalin.partner.corelib.domainbean_model.ActivateBankCard;

public final class ActivateBankCardNetRequestBean {

    @SuppressWarnings("FieldCanBeLocal")
    private String orgnationId;
    @SuppressWarnings("FieldCanBeLocal")
    private String actiinfo;
    @SuppressWarnings("FieldCanBeLocal")
    private String bankCardNumber;
    @SuppressWarnings("FieldCanBeLocal")
    private String bizSerialNumber;// "bizSerialNumber":"081349366878",

    /**
     * 激活银行卡接口
     *
     * @param orgnationId      （企业ID）
     * @param actiinfo         （激活信息，通过金额激活 ,格式: 0.11/0/22 )
     * @param bankCardNumber   （银行卡号）
     * @param bizSerialNumber  （流水号，用于地址栏跳转页面）
     */
    public ActivateBankCardNetRequestBean(String orgnationId, String actiinfo, String bankCardNumber, String bizSerialNumber) {
        // No validation happens here; null or empty arguments are only rejected later when the
        // request is converted to a map, so an incomplete bean can exist until then.
        this.orgnationId = orgnationId;
        this.actiinfo = actiinfo;
        this.bankCardNumber = bankCardNumber;
        this.bizSerialNumber = bizSerialNumber;
    }

    public String getOrgnationId() {
        return orgnationId;
    }

    public String getActiinfo() {
        return actiinfo;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    /**
     * May be null or empty: the converter passes it through without a check.
     */
    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    @Override
    public String toString() {
        return "ActivateBankCardNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                ", actiinfo='" + actiinfo + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                '}';
    }
}
