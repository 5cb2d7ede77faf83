/*
 * Immutable holder for the four values of a bind or unbind pay-card request. The parser class
 * checks each one and copies it into the request map under a key equal to its field name.
 */
package com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard;

/**
 * Description : 绑定和解绑快捷支付
 */
public final class BindAndUnbindPayCardNetRequestBean {
    private final String orgId;//机构id
    private final String bkaccAccno;//银行卡卡号
    private final String bkaccPhone;//银行卡预留手机号
    /**
     * The value is not checked or interpreted here; the parser only requires it to be non-empty
     * and sends it unchanged.
     */
    private final String flag;

    /**
     * Stores the arguments as given, without checks; a null or empty value is rejected later by
     * the parser.
     */
    public BindAndUnbindPayCardNetRequestBean(String orgId, String bkaccAccno, String bkaccPhone, String flag) {
        this.orgId = orgId;
        this.bkaccAccno = bkaccAccno;
        this.bkaccPhone = bkaccPhone;
        this.flag = flag;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBkaccAccno() {
        return bkaccAccno;
    }

    public String getBkaccPhone() {
        return bkaccPhone;
    }

    public String getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "BindAndUnbindPayCardNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", bkaccAccno='" + bkaccAccno + '\'' +
                ", bkaccPhone='" + bkaccPhone + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
