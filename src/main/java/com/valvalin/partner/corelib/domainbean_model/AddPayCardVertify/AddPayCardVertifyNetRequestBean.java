/*
 * Carries the four values a pay-card verification call sends: the SMS code, orgId, bizSerialNumber
 * and bkaccAccno. All fields are final and set once by the constructor, which accepts nulls and
 * empty strings without complaint. AddPayCardVertifyParseNetRequestBeanToDD rejects those later,
 * when it turns the bean into a key-value map.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify;

/**
 * 添加付款银行卡验证的网络DomainBean对象
 */
public final class AddPayCardVertifyNetRequestBean {
    private final String qpySmsmsg; // 短信验证码
    private final String orgId; // orgId
    private final String bizSerialNumber;
    private final String bkaccAccno;

    public AddPayCardVertifyNetRequestBean(String qpySmsmsg, String orgId, String bizSerialNumber, String bkaccAccno) {
        this.qpySmsmsg = qpySmsmsg;
        this.orgId = orgId;
        this.bizSerialNumber = bizSerialNumber;
        this.bkaccAccno = bkaccAccno;
    }

    public String getQpySmsmsg() {
        return qpySmsmsg;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    public String getBkaccAccno() {
        return bkaccAccno;
    }

    /**
     * Lists all four fields in declaration order, each value wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "AddPayCardVertifyNetRequestBean{" +
                "qpySmsmsg='" + qpySmsmsg + '\'' +
                ", orgId='" + orgId + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                ", bkaccAccno='" + bkaccAccno + '\'' +
                '}';
    }
}
