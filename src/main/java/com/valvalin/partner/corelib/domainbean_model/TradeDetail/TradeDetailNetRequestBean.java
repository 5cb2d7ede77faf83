/*
 * Immutable set of values that identify one bill for a detail lookup: its type, id, order number
 * and owning organisation id.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeDetail;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeDetail
 */

public final class TradeDetailNetRequestBean {

    /**
     * Per the field comment, tk marks a refund and dd an order. The value is passed on as given,
     * with no check here that it is one of these.
     */
    private final String billType;       //账单类型 -- 退款:tk   订单: dd
    private final String billId;         //账单id
    private final String billOrderNo;   //账单号
    private final String orgId;          //机构id

    /**
     * TradeDetailParseNetRequestBeanToDD requires all four values to be non-empty.
     */
    public TradeDetailNetRequestBean(String billType, String billId, String billOrderNo, String orgId) {
        this.billType = billType;
        this.billId = billId;
        this.billOrderNo = billOrderNo;
        this.orgId = orgId;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override public String toString() {
        return "TradeDetailNetRequestBean{" +
                "billType='" + billType + '\'' +
                ", billId='" + billId + '\'' +
                ", billOrderNo='" + billOrderNo + '\'' +
                ", orgId='" + orgId + '\'' +
                '}';
    }
}
